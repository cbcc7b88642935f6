package app.tools.location.world.ui.helpers;

import java.util.ArrayList;

/**
 * One app of the maker's list, and the shared list of all that the start screen loaded.
 */
public class AppInfo {
    public static ArrayList<AppInfo> appList = new ArrayList<>();
    public String name, packageName, iconUrl;

    public static void setAppList(ArrayList<AppInfo> list) {
        appList = list;
    }
}
