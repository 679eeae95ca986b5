/*
 * Reads liveness-detection options from a Bundle into a fresh ActionConfig, and reports whether
 * the device has a camera facing a given way. startDetect is static and picks one of five mode
 * values from its type argument. Every other field is read the same way, with the same defaults,
 * in each case. The camera checks query android.hardware.Camera directly and need no prior setup,
 * and none of the static methods touch the lazily created instance.
 */
package com.garrador.camera;

import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.garrador.config.ActionConfig;

/**
 * 
 * 活体检测的入口
 */
public final class GarraDorLauncher{

	/**
	 * Created on the first getInstance call and then kept for the life of the class; nothing here
	 * resets it.
	 */
	private static GarraDorLauncher instance;

	/**
	 * Checks for null and creates the object on the first call; later calls return the same
	 * object.
	 */
	public static GarraDorLauncher getInstance() {
		if (instance == null) {
			instance = new GarraDorLauncher();
		}
		return instance;
	}

	/**
	 * A type of 1 to 5 selects mode "1" to "5". With an empty bundle, type 2 yields mode "2",
	 * randomable true, sound on, waterable false, actions "01279", selectActionsNum "3" and a
	 * per-action time of 8. A null bundle throws NullPointerException for types 1 to 5.
	 */
	public static void startDetect(Bundle bundle, int type) {
		switch (type) {
		case 1:
			ActionConfig config1=new ActionConfig();
			
			config1.setMode("1");
			config1.setRandomable(bundle.getBoolean("isRandomable", true));
			config1.setOpenSound(bundle.getBoolean("openSound", true));
			config1.setWaterable(bundle.getBoolean("isWaterable", false));
			config1.setActions(bundle.getString("actions","01279"));
			Log.i("jjjjj", ""+bundle.getString("actions","01279"));
			config1.setSelectActionsNum(bundle.getString("selectActionsNum","3"));
			Log.i("jjjjj", ""+bundle.getString("selectActionsNum","3"));
			// The time is kept in the bundle as a String and parsed here, so a non-numeric value
			// such as "8s" throws NumberFormatException before the config is complete.
			config1.setSingleActionDectTime(Integer.parseInt(bundle.getString("singleActionDectTime","8")));
			Log.i("jjjjj", ""+Integer.parseInt(bundle.getString("singleActionDectTime","8")));
			break;

		case 2:
			ActionConfig config2=new ActionConfig();
			
			config2.setMode("2");
			config2.setRandomable(bundle.getBoolean("isRandomable", true));
			config2.setOpenSound(bundle.getBoolean("openSound", true));
			config2.setWaterable(bundle.getBoolean("isWaterable", false));
			config2.setActions(bundle.getString("actions","01279"));
			Log.i("jjjjj", ""+bundle.getString("actions","01279"));
			config2.setSelectActionsNum(bundle.getString("selectActionsNum","3"));
			Log.i("jjjjj", ""+bundle.getString("selectActionsNum","3"));
			config2.setSingleActionDectTime(Integer.parseInt(bundle.getString("singleActionDectTime","8")));
			Log.i("jjjjj", ""+Integer.parseInt(bundle.getString("singleActionDectTime","8")));
			break;

		case 3:
			ActionConfig config3=new ActionConfig();
			
			config3.setMode("3");
			config3.setRandomable(bundle.getBoolean("isRandomable", true));
			config3.setOpenSound(bundle.getBoolean("openSound", true));
			config3.setWaterable(bundle.getBoolean("isWaterable", false));
			config3.setActions(bundle.getString("actions","01279"));
			Log.i("jjjjj", ""+bundle.getString("actions","01279"));
			config3.setSelectActionsNum(bundle.getString("selectActionsNum","3"));
			Log.i("jjjjj", ""+bundle.getString("selectActionsNum","3"));
			config3.setSingleActionDectTime(Integer.parseInt(bundle.getString("singleActionDectTime","8")));
			Log.i("jjjjj", ""+Integer.parseInt(bundle.getString("singleActionDectTime","8")));
			break;
		case 4:
			ActionConfig config4=new ActionConfig();
			
			config4.setMode("4");
			config4.setRandomable(bundle.getBoolean("isRandomable", true));
			config4.setOpenSound(bundle.getBoolean("openSound", true));
			config4.setWaterable(bundle.getBoolean("isWaterable", false));
			config4.setActions(bundle.getString("actions","01279"));
			Log.i("jjjjj", ""+bundle.getString("actions","01279"));
			config4.setSelectActionsNum(bundle.getString("selectActionsNum","3"));
			Log.i("jjjjj", ""+bundle.getString("selectActionsNum","3"));
			config4.setSingleActionDectTime(Integer.parseInt(bundle.getString("singleActionDectTime","8")));
			Log.i("jjjjj", ""+Integer.parseInt(bundle.getString("singleActionDectTime","8")));
			break;
			
		case 5:
			ActionConfig config5=new ActionConfig();
			
			config5.setMode("5");
			config5.setRandomable(bundle.getBoolean("isRandomable", true));
			config5.setOpenSound(bundle.getBoolean("openSound", true));
			config5.setWaterable(bundle.getBoolean("isWaterable", false));
			config5.setActions(bundle.getString("actions","01279"));
			Log.i("jjjjj", ""+bundle.getString("actions","01279"));
			config5.setSelectActionsNum(bundle.getString("selectActionsNum","3"));
			Log.i("jjjjj", ""+bundle.getString("selectActionsNum","3"));
			config5.setSingleActionDectTime(Integer.parseInt(bundle.getString("singleActionDectTime","8")));
			Log.i("jjjjj", ""+Integer.parseInt(bundle.getString("singleActionDectTime","8")));
			break;
		// Types outside 1 to 5 read nothing from the bundle and build no config.
		default:
			break;
		}
	}

	/**
	 * Returns true as soon as one camera reports the requested facing, and false if none does.
	 */
	private static boolean hasCameraFacing(final int facing) {
		// Camera.getNumberOfCameras and Camera.CameraInfo arrived with Gingerbread (API 9), so
		// older devices are reported as having no camera of either facing.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD)
			return false;
		final int cameraCount = Camera.getNumberOfCameras();
		// One CameraInfo is reused; getCameraInfo overwrites its fields for each camera index from
		// 0 to cameraCount - 1.
		Camera.CameraInfo info = new Camera.CameraInfo();
		for (int i = 0; i < cameraCount; i++) {
			Camera.getCameraInfo(i, info);
			if (facing == info.facing) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Both public checks delegate to hasCameraFacing with the matching CameraInfo constant.
	 */
	public static boolean hasBackCamera() {
		return hasCameraFacing(Camera.CameraInfo.CAMERA_FACING_BACK);
	}

	public static boolean hasFrontCamera() {
		return hasCameraFacing(Camera.CameraInfo.CAMERA_FACING_FRONT);
	}

}
