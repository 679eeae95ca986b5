/*
 * Keeps one process-wide settings object that is restored through SaveUtils and written back on
 * each change to its SystemConfig. getInstance() lazily loads the saved copy, or creates and saves
 * a fresh one, and makes sure SystemConfig is never null on return. Changing or resetting
 * SystemConfig saves the whole object; setSystemConfig also calls JsonUrl.resetJsonUrl().
 */
package com.tortetro.cjg.common.model;

import com.tortetro.cjg.util.JsonUrl;
import com.tortetro.cjg.util.SaveUtils;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.List;

public class PersistentVar implements Serializable, Cloneable {
    private static final long serialVersionUID = 1L;

    private PersistentVar() {
    }

    public static PersistentVar getInstance() {
        if (instance == null) {
            // If nothing was saved before, a new object is created and saved at once so later
            // restores find it.
            Object src = SaveUtils.restoreObject();
            if (src == null) {
                src = new PersistentVar();
                SaveUtils.saveObject(src);
            }
            instance = ((PersistentVar) src);
        }
        // Runs on every call, not only the first, so after reset() the next getInstance() installs
        // a new SystemConfig; that goes through the setter, so it also resets JsonUrl and saves.
        if (instance.getSystemConfig() == null) {
            instance.setSystemConfig(new SystemConfig());
        }

        return instance;
    }

    private static PersistentVar instance;
    private SystemConfig systemConfig;

    public SystemConfig getSystemConfig() {
        return systemConfig;
    }

    public void setSystemConfig(SystemConfig systemConfig) {
        this.systemConfig = systemConfig;
        // Done before saving, so JsonUrl is reset even if the save step fails.
        JsonUrl.resetJsonUrl();
        SaveUtils.saveObject(this);
    }


    private List<Integer> appointmentAppIds;

    public List<Integer> getAppointmentAppIds() {
        return appointmentAppIds;
    }

    /**
     * Unlike setSystemConfig, this does not save; the list is written out only by the next call
     * that saves the object.
     */
    public void setAppointmentAppIds(List<Integer> appointmentAppIds) {
        this.appointmentAppIds = appointmentAppIds;
    }

    /**
     * Called during deserialization; it stores a clone in the static field so the restored copy
     * becomes the instance getInstance() returns.
     */
    public PersistentVar readResolve() throws ObjectStreamException, CloneNotSupportedException {
        instance = (PersistentVar) this.clone();
        return instance;
    }

    private void readObject(ObjectInputStream s)
            throws IOException, ClassNotFoundException {
        s.defaultReadObject();
    }

    public Object Clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Only the config is cleared and saved; appointmentAppIds keeps its value.
     */
    public void reset() {
        systemConfig = null;
        SaveUtils.saveObject(this);
    }
}
