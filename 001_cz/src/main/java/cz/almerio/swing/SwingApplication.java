package cz.almerio.swing;

import cz.almerio.core.dao.DAOFactory;
import cz.almerio.core.model.Config;
import cz.almerio.swing.ui.RibbonFrame;
import cz.almerio.swing.ui.form.transport.sisvoyage.SisVoyageCsvParser;
import cz.almerio.swing.ui.login.LoginDialog;

import java.awt.Font;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import org.apache.log4j.Logger;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class SwingApplication {

    /**
     * Create the GUI and show it. For thread safety, this method should be
     * invoked from the event dispatch thread.
     */
    private static void createAndShowGUI() {
        Logger logger = Logger.getLogger(SwingApplication.class);

        //nastaveni vzhledu Windows
        try {
            UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
        } catch (ClassNotFoundException e) {
            logger.error(e, e);
        } catch (InstantiationException e) {
            logger.error(e, e);
        } catch (IllegalAccessException e) {
            logger.error(e, e);
        } catch (UnsupportedLookAndFeelException e) {
            logger.error(e, e);
        }

        try {
            //nastaveni fontu v komponentach GUI
            UIManager.put("Button.font", new Font("Arial", Font.PLAIN, 12));
            UIManager.put("Label.font", new Font("Arial", Font.PLAIN, 12));
            UIManager.put("TextField.font", new Font("Arial", Font.PLAIN, 12));
            UIManager.put("CheckBox.font", new Font("Arial", Font.PLAIN, 12));
            UIManager.put("Tree.font", new Font("Arial", Font.PLAIN, 12));
            UIManager.put("Table.font", new Font("Arial", Font.PLAIN, 12));

            //zobrazeni MainFramu
            RibbonFrame.getInstance().setVisible(true);
            RibbonFrame.getInstance().setEnabled(false);

            //zobrazeni prihlasovaciho dialogu
            new LoginDialog().setAlwaysOnTop(true);
        } catch (Exception e) {
            logger.error(e, e);
        }

        // The Spring context is created on the event thread after the frame is visible, so the UI
        // waits until it loads.
        DAOFactory.setApplicationContext(new ClassPathXmlApplicationContext("applicationContext-core.xml"));

        //DAOFactory uz musi byt pripraven - interval stahovani sis-voyage se nacte z konfigurace v DB
        DetachedCriteria detachedCriteria = DetachedCriteria.forClass(Config.class);
        detachedCriteria.add(Restrictions.eq("param", "dbh.csv.download.interval"));
        // get(0) fails if the interval config row is missing; the value is in minutes, e.g. 5
        // gives 5*60*1000 = 300000 ms.
        Config config = (Config) DAOFactory.getInstance().getConfigDAO().findByCriteria(detachedCriteria).get(0);

        long delay = 0; //first run immediately
        // Integer arithmetic; intervals above about 35791 minutes overflow int before being
        // widened to long.
        long period = new Integer(config.getValue()).intValue() * 60 * 1000; //in milis

        // A non-daemon Timer, so its thread keeps the JVM alive; the parser runs on it, not on the
        // event thread.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                SisVoyageCsvParser.getInstance().run();
            }
        }, delay, period);
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String[] args) {
        // Schedule a job for the event dispatch thread:
        // creating and showing this application's GUI.
        javax.swing.SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                createAndShowGUI();
            }
        });
    }
}
