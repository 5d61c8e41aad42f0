/*
 * Refreshes a container in a dialog's owner window. initialize finds the dialog's owner, looks up
 * REFRESH-COMPONENT inside it and records REFRESH-SPEC. invoke checks all three, submits the spec
 * through SpotSubmit against the owner, then hides and shows the refreshed container.
 */
package com.veldadex.swingml;

import java.awt.Component;
import java.awt.Container;
import java.net.URL;
import java.util.Map;

import strata.swingml.component.JDialogComponent;
import strata.swingml.event.EventUtil;
import strata.swingml.event.InvokableEvent;

/**
 * Class RefreshParent
 *
 * Submits the REFRESH-SPEC to refresh a container in the window that owns the dialog.
 */
public class RefreshParent extends EventUtil implements InvokableEvent {

	private Map m_paramMap;
		private Component m_component;
		private Container m_refreshableContainer;
		private Container m_dialogOwner;
		private String m_refreshSpec;

		private final String REFRESH_COMPONENT = new String("REFRESH-COMPONENT");
		private final String REFRESH_SPEC = new String("REFRESH-SPEC");

		public RefreshParent() {
			super();

			m_paramMap = null;
			m_component = null;
		}

		public void initialize(Component referencedComponent, Object[] params) {
			this.m_paramMap = super.buildParamMap(params);
			this.m_component = referencedComponent;
			// When the referenced component is not a JDialogComponent, the owner and container
			// stay null and invoke reports the missing owner.
			if (this.m_component instanceof JDialogComponent) {
				JDialogComponent dialog = (JDialogComponent)m_component;
				m_dialogOwner = dialog.getDialogOwner();
				if (m_paramMap.containsKey(REFRESH_COMPONENT)) {
					String refid = (String)m_paramMap.get(REFRESH_COMPONENT);
					// The component found must be a Container; otherwise this cast throws out of
					// initialize.
					m_refreshableContainer = (Container)super.getComponent(m_dialogOwner,refid);
				}
			}
			if (m_paramMap.containsKey(REFRESH_SPEC)) {
				m_refreshSpec = (String)m_paramMap.get(REFRESH_SPEC);
			}
		}

		/**
		 * A failed check is printed as a stack trace rather than thrown, and nothing is submitted.
		 */
		public void invoke() {
			try {
				SpotSubmit sub = new SpotSubmit();

				if(m_dialogOwner == null) {
					throw new Exception("Invalid return from the getDialogOwner() function.  Parent reference is null.");
				}

				if(m_refreshableContainer == null) {
					throw new Exception("Failed to locate the specified REFRESH-COMPONENT");
				}

				if(m_refreshSpec == null || m_refreshSpec.length() == 0) {
					throw new Exception("The REFRESH-SPEC attribute must be set.");
				}

				sub.submit(new URL(m_refreshSpec),m_refreshableContainer,m_dialogOwner);

				m_refreshableContainer.setVisible(false);
				m_refreshableContainer.setVisible(true);
			}
			catch(Exception e) {
				e.printStackTrace();
			}
		}

		/**
		 * Clears the parsed parameters and drops the component reference; the owner, container and
		 * spec fields keep their values.
		 */
		public void destroy() {
			m_paramMap.clear();
			m_component = null;
		}
}
