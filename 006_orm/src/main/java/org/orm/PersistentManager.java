package org.orm;

import java.util.Properties;

import org.orm.util.SessionController;

/**
 * Entry point of one ORM project: its name (which locates the model file
 * "/ormmapping/&lt;project&gt;.erd.xml"), its Hibernate properties (at least "hibernate.dialect" and
 * "hibernate.connection.username") and the controller its sessions come from.
 */
public class PersistentManager {
    private final String _projectName;
    private final Properties _properties;
    private final SessionController _sessionController;

    public PersistentManager(String projectName, Properties properties, SessionController sessionController) {
        _projectName = projectName;
        // Stored by reference, so getProperties returns the caller's own object.
        _properties = properties;
        _sessionController = sessionController;
    }

    public String getProjectName() {
        return _projectName;
    }

    public Properties getProperties() {
        return _properties;
    }

    /**
     * Returns the session the controller gives, opening one if needed.
     *
     * @throws PersistentException if no session can be opened
     */
    public PersistentSession getSession() throws PersistentException {
        // Whether each call opens a new session or returns the same one is up to the controller.
        return _sessionController.getSession();
    }
}
