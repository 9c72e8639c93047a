package com.bean;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.faces.context.ExternalContext;
import javax.faces.context.ExternalContextWrapper;
import javax.faces.context.FacesContext;
import javax.faces.context.FacesContextWrapper;

/**
 * The JSF host's part for TreeBean outside a servlet container: a current FacesContext whose
 * ExternalContext serves web-app resources the way a Servlet 3 container serves them from a jar,
 * i.e. from META-INF/resources on the class path. Only the members TreeBean and a
 * UIComponent's constructor use are served.
 */
public final class FacesHost {

	private FacesHost() {
	}

	/**
	 * With an empty root, resources come from /META-INF/resources at the class-path root.
	 */
	public static FacesContext install() {
		return install("");
	}

	/** @param root class-path folder that holds META-INF/resources */
	public static FacesContext install(final String root) {
		// Only the members overridden here work. Any other member goes to the null wrapped
		// context.
		final ExternalContext externalContext = new ExternalContextWrapper(null) {
			private final Map<String, Object> applicationMap = new HashMap<>();

			@Override
			public Map<String, Object> getApplicationMap() {
				return applicationMap;
			}

			@Override
			public InputStream getResourceAsStream(String path) {
				// The path needs a leading slash. For example, "/x" with root "/gap" reads
				// "/gap/META-INF/resources/x". A missing file gives null.
				return FacesHost.class.getResourceAsStream(root + "/META-INF/resources" + path);
			}

			@Override
			public void log(String message, Throwable exception) {
				System.err.println(message);
			}
		};
		return new FacesContextWrapper(null) {
			{
				// Set during construction, so FacesContext.getCurrentInstance() already returns
				// this context when install returns.
				setCurrentInstance(this);
			}

			@Override
			public ExternalContext getExternalContext() {
				return externalContext;
			}

			@Override
			public void release() {
				// Callers release in a finally block so a later test never sees this context as
				// current.
				setCurrentInstance(null);
			}
		};
	}
}
