package com.veldadex.bsf;

import com.veldadex.swingml.SpotSubmit;
import com.ibm.bsf.BSFEngine;
import com.ibm.bsf.BSFException;
import com.ibm.bsf.BSFManager;

import java.awt.Component;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

import strata.swingml.SwingMLRenderer;
import strata.swingml.component.DataStoreComponent;
import strata.swingml.event.EventUtil;
import strata.swingml.event.InvokableEvent;
import strata.swingml.event.RetainedInMemory;
import strata.swingml.model.ActionParamModel;

/**
 * Script is an action class that handles the scripting responsibilities for a SwingML application. 
 * It is responsible for:
 * <li>Creating and managing scripting environments based on parameters defined in the SwingML file
 * <li>Auto-load the scripting environment with a standard set of beans:<br/><br/>
 *     <div class="description">The active component, under its name.</div>.        
 *     <div class="description">"renderer": the SwingML renderer in use.</div>.        
 *     <div class="description">"scriptTools": an instance of the ScriptTools class.</div>.        
 *     <div class="description">"beanBag": a HashMap scripts can use to store objects.</div>.        
 * <li>Prepending optional includes to the script.
 * 
 * <p>
 * Valid parameters for the Script action are:
 * <ul>
 * <li><b>SCRIPT-ENGINE</b>: The name of the Bean Scripting Framework engine that is to be used
 * for the scripting evironment.</li>
 * <li><b>SCRIPT</b>: The inline script. If given and not empty, it is used instead of SCRIPT-URL.</li>
 * <li><b>SCRIPT-URL</b>: Used to define an external script, loaded from the given absolute URL,
 * that is called by the action.</li>
 * <li><b>INCLUDE</b>: A ';'-separated list of DataStoreComponent names whose values are
 * prepended to the script.</li>
 * </ul>
 * </p>
 */
public class Script
extends EventUtil
implements InvokableEvent, RetainedInMemory {
	/** Our scoped BSF manager */
	private BSFManager m_scriptManager = new BSFManager();
	/** The parameters that are passed to this action. */
	private Map m_params;
	/** The URL for the external script */
	private URL m_scriptUrl;
	/** The raw script to bring to life */
	private String m_script;
	/** Include files */
	private StringBuffer m_includeBuffer;
	
	/** The AWT component that this script is attached to */
	private Component m_component;
	
	private static final String RENDERER = "renderer";
	private static final String SCRIPT_TOOLS = "scriptTools";
	private static final String BEAN_BAG = "beanBag";	
	private static final String SCRIPT_URL = "SCRIPT-URL";
	private static final String SCRIPT = "SCRIPT";
	private static final String SCRIPT_ENGINE = "SCRIPT-ENGINE";
	private static final String INCLUDE = "INCLUDE";
	
	/**
	 * Collects the values of the named DataStoreComponents (separated by ';')
	 * into the include buffer.
	 */
	private void loadIncludes(final String includeList){
		final StringTokenizer includeListTokenizer = new StringTokenizer(includeList, ";");
		final SwingMLRenderer renderer = super.getRenderer(m_component);
		
		m_includeBuffer = new StringBuffer();
				
		while(includeListTokenizer.hasMoreTokens()){
			final String includeId = includeListTokenizer.nextToken();
			final Component includeComponent = super.getComponent(renderer, includeId);
			
			if(includeComponent != null && includeComponent instanceof DataStoreComponent ){
				// The buffer is later prepended to the script.
				m_includeBuffer.append('\n');
				m_includeBuffer.append(((DataStoreComponent)includeComponent).getValue());
				m_includeBuffer.append('\n');
				}
			}
		}
	
	private String loadScript(URL url){
		final StringBuffer contentBuff = new StringBuffer();
		BufferedReader bufferedReader = null;
		
		try {
			if (m_scriptUrl != null){
				URLConnection urlConnection = m_scriptUrl.openConnection();
				urlConnection.setUseCaches(false);
				bufferedReader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
				
				String str = null;
				
				while ((str = bufferedReader.readLine()) != null) {
					contentBuff.append(str);
					contentBuff.append('\n');
					}				
				}
			}
		catch (final Exception exception){
			exception.printStackTrace();
			contentBuff.setLength(0);
			}
		finally {
			try {bufferedReader.close();} catch (final Exception ignore){}			
			// After an error nothing is returned, so no partial script runs.
			return contentBuff.toString();
			}
		}
	/**
	 * Perform initialization for the script and its environment
	 * @param	component
	 */
	public void initialize(java.awt.Component component, Object[] params) {
		m_component = component;
		
		final SwingMLRenderer renderer = super.getRenderer(component);

		try {
			/** Load beans used during script execution */
			if (m_scriptManager.lookupBean(component.getName()) == null){
				m_scriptManager.declareBean(component.getName(), component, component.getClass());
				}
			
			if (m_scriptManager.lookupBean(RENDERER) == null){				
				m_scriptManager.declareBean(RENDERER, renderer, renderer.getClass());
			}
	
			if (m_scriptManager.lookupBean(SCRIPT_TOOLS) == null){
				m_scriptManager.declareBean(SCRIPT_TOOLS, new ScriptTools(this), ScriptTools.class);
				}

			if (m_scriptManager.lookupBean(BEAN_BAG) == null){
				m_scriptManager.declareBean(BEAN_BAG, new HashMap(), HashMap.class);
				}
			} // try
		catch (final BSFException bsfe){
			System.out.println("Scripting Error: " + bsfe.toString());
			}
	
		/** Get the params into a Map */
		m_params = super.buildParamMap(params);
		
		/** If params map has 1 or more entries ... */
		if (m_params != null && m_params.size() > 0){
			/** ...look for SCRIPT-URL parameter */
			if (m_params.containsKey(SCRIPT_URL)){
				try {
					m_scriptUrl = new URL(m_params.get(SCRIPT_URL).toString());
					}
				catch (MalformedURLException malformedURLException){
					System.out.println(
						"Syntax Error: The parameter " + SCRIPT_URL + 
						" was given an invalid URL: [" + m_params.get(SCRIPT_URL).toString() + "]."
						);
					}
				}
			if (m_params.containsKey(SCRIPT)){
				m_script = (String)m_params.get(SCRIPT);
				}
			
			if (m_params.containsKey(INCLUDE)){
				loadIncludes((String)m_params.get(INCLUDE));
				}
			}
		} // initialize
	
	/**
	 * Perform the script.
	 */
	public void invoke() {
		/** Load up the scripting engine named by SCRIPT-ENGINE */
		BSFEngine scriptEngine;
		try {
			scriptEngine = m_scriptManager.loadScriptingEngine(String.valueOf(m_params.get(SCRIPT_ENGINE)));
			
			try {
				String scriptName = null;
				String script = null;
				
				if (m_script != null && m_script.length() > 0){
					script = m_script;
					}
				else if (m_scriptUrl != null){
					scriptName = m_scriptUrl.toString();
					script = loadScript(m_scriptUrl);					
					}

				if (m_includeBuffer != null && m_includeBuffer.length() > 0){
					script = m_includeBuffer.toString() + script;
					}

				scriptEngine.exec(scriptName, 0, 0, script);
				} // try
			catch (BSFException te) {System.out.print(te.toString());}  
			} // try
		catch (BSFException bsfe){
			System.out.println("Syntax Error: An invalid SCRIPT-ENGINE parameter was specified.");
			}
		}
	// End invoke

	
	/**
	 * The retention mode of this action.
	 */
	public int retainInMemory(){
		return 2;
		}

	public void destroy(){
       if (m_scriptManager != null)
           m_scriptManager.terminate();
		}
	
	/**
	 * A class that provides several out-of-the-box tools for scripts.
	 */
	public static class ScriptTools extends EventUtil {
		private final Script script;
		
		public ScriptTools(Script script){
			super();
			this.script = script;
			}
		
		/**
		 * Get a component by name, searching from the given component.
		 */
		public Component getComponent(final Component startComponent, final String idName){
			return super.getComponent(startComponent, idName);
			}
		
		/**
		 * Run a SpotSubmit action for the given endpoint with the given
		 * ACTION, ROOT-ELEMENT and SUBMIT-SPOT parameters.
		 */
		public void spotSubmit(final Component endpoint, final String action, final String rootElement, final String spotId){
			// Create parameter Object[]
			final Vector params = new Vector(3);
			
			// Set up ACTION parameter
			final ActionParamModel actionParam = new ActionParamModel();
			actionParam.setName("ACTION");
			actionParam.setValue(action);
			params.add(actionParam);
			
			// Set up ROOT-ELEMENT parameter
			final ActionParamModel rootElementParam = new ActionParamModel();
			rootElementParam.setName("ROOT-ELEMENT");
			rootElementParam.setValue(rootElement);
			params.add(rootElementParam);
			
			final ActionParamModel spotIdParam = new ActionParamModel();
			spotIdParam.setName("SUBMIT-SPOT");			
			spotIdParam.setValue(spotId);
			params.add(spotIdParam);
			
			final SpotSubmit spotSubmit = new SpotSubmit();
			spotSubmit.initialize(endpoint, params.toArray());
			spotSubmit.invoke();
			spotSubmit.destroy();
			}
			
		public void println(final String str){
			System.out.println(str);
			}
		
		public void print(final String str){
			System.out.print(str);
			}
		
		}
	
	}
