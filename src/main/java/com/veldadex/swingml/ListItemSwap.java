/*
 * Moves entries between two SwingML list components. initialize resolves the LEFT-LIST and
 * RIGHT-LIST names to JListComponents under the referenced component and records DIRECTION. invoke
 * checks that all three were found, then calls moveSelected or moveAll with source and destination
 * ordered by the direction. Failures are printed rather than thrown, and a bad setting leaves both
 * lists unchanged.
 */
package com.veldadex.swingml;

import java.awt.Component;
import java.awt.Container;
import java.util.Map;
import java.util.Vector;

import strata.swingml.component.JListComponent;
import strata.swingml.event.EventUtil;
import strata.swingml.event.InvokableEvent;
import strata.swingml.model.JListModel;

public class ListItemSwap extends EventUtil implements InvokableEvent {
	private Map m_paramMap;
	private Component m_referencedComponent;
	private JListComponent m_leftList;
	private JListComponent m_rightList;
	private String m_direction;

	private final String LEFT_LIST = new String("LEFT-LIST");
	private final String RIGHT_LIST = new String("RIGHT-LIST");
	private final String DIRECTION = new String("DIRECTION");

	private final String RIGHT = new String("RIGHT");
	private final String ALL_RIGHT = new String("ALL-RIGHT");

	private final String LEFT = new String("LEFT");
	private final String ALL_LEFT = new String("ALL-LEFT");

	public ListItemSwap() {
		super();

		m_paramMap = null;
		m_referencedComponent = null;
		m_leftList = null;
		m_rightList = null;
		m_direction = null;
	}

	/**
	 * The referenced component is cast to Container whenever a list name is given, so it must be
	 * one. A name that resolves to anything other than a JListComponent leaves that field null,
	 * and invoke reports it.
	 */
	public void initialize(Component referencedComponent, Object[] params) {
		this.m_referencedComponent = referencedComponent;

		this.m_paramMap = super.buildParamMap(params);

		if (m_paramMap != null && m_paramMap.containsKey(LEFT_LIST)) {
			String compName = (String)this.m_paramMap.get(LEFT_LIST);
			Component comp = super.getComponent((Container)referencedComponent,compName);
			if (comp instanceof JListComponent) {
				this.m_leftList = (JListComponent)comp;
			}
		}

		if (m_paramMap != null && m_paramMap.containsKey(RIGHT_LIST)) {
			String compName = (String)this.m_paramMap.get(RIGHT_LIST);
			Component comp = super.getComponent((Container)referencedComponent,compName);
			if (comp instanceof JListComponent) {
				this.m_rightList = (JListComponent)comp;
			}
		}

		if (m_paramMap != null && m_paramMap.containsKey(DIRECTION)) {
			this.m_direction = (String)this.m_paramMap.get(DIRECTION);
		}
	}

	public void invoke() {
		try {
			if (m_leftList == null || m_rightList == null) {
				throw new Exception("Syntax Error: Could not resolve LEFT-LIST or RIGHT-LIST or the LEFT-LIST/RIGHT-LIST parameters were omitted.");
			}

			if (m_direction == null) {
				throw new Exception("Syntax Error: The DIRECTION parameter was omitted.");
			}

			// Directions compare without regard to case, so "all-left" selects the ALL-LEFT
			// branch. RIGHT moves from the left list to the right one, and LEFT moves the other
			// way.
			if (m_direction.equalsIgnoreCase(RIGHT)) {
				moveSelected(m_leftList,m_rightList);
			}
			else if (m_direction.equalsIgnoreCase(ALL_RIGHT)) {
				moveAll(m_leftList,m_rightList);
			}
			else if (m_direction.equalsIgnoreCase(LEFT)) {
				moveSelected(m_rightList,m_leftList);
			}
			else if (m_direction.equalsIgnoreCase(ALL_LEFT)) {
				moveAll(m_rightList,m_leftList);
			}
			else {
				throw new Exception("Syntax Error: The DIRECTION parameters was incorrectly set to: " + m_direction + ".");
			}
		}
		catch(Exception e) {
			e.printStackTrace();
			System.out.println(e.getMessage());
		}
	}

	/**
	 * Each source child is appended to the
	 * destination in order and collected. They are removed from the source only after the loop,
	 * because removing inside it would shift the indices still being read. Both models are then
	 * set back on their lists.
	 */
	private void moveAll(JListComponent source, JListComponent destination) {

		JListModel destinationModel = destination.getListModel();
		JListModel sourceModel = source.getListModel();
		int numItems = sourceModel.getChildren().size();
		Vector removedItems = new Vector(numItems);
		for (int i=0;i < numItems; i++) {
			destinationModel.addChild(sourceModel.getChildren().get(i));
			removedItems.add(sourceModel.getChildren().get(i));
		}
		sourceModel.getChildren().removeAll(removedItems);

		source.setListModel(sourceModel);
		destination.setListModel(destinationModel);
	}

	/**
	 * Only the source's current selection moves: each value is appended to the destination and
	 * removed from the source children by equality. A null or empty selection changes nothing, and
	 * any exception is printed with a Syntax Error prefix.
	 */
	private void moveSelected(JListComponent source, JListComponent destination) {

		try {
			Object[] selected = source.getSelectedValues();
			if (selected != null && selected.length > 0) {
				JListModel destinationModel = destination.getListModel();
				JListModel sourceModel = source.getListModel();
				for (int i=0; i < selected.length; i++) {
					destinationModel.addChild(selected[i]);
					sourceModel.getChildren().remove(selected[i]);
				}
				destination.setListModel(destinationModel);
				source.setListModel(sourceModel);
			}
		}
		catch(Exception e) {
			System.out.println("Syntax Error: " + e);
		}
	}

	public void destroy() {
	}
}
