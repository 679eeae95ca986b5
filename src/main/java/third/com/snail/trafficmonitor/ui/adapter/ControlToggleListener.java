package third.com.snail.trafficmonitor.ui.adapter;

import java.sql.SQLException;

/**
 * Told when a row's network switches change: toggleWIFI and toggleMOBILE when that network is
 * switched on, toggleBOTH when one is switched off.
 */
public interface ControlToggleListener {

    void toggleWIFI(ControlToggleEvent event) throws SQLException;

    void toggleMOBILE(ControlToggleEvent event) throws SQLException;

    void toggleBOTH(ControlToggleEvent event) throws SQLException;
}
