package app.tools.location.world.ui.helpers;

/**
 * The app-list server, joined as host.domainSuffix/rootPath/subPath/endpoint. These point at the stand-in
 * in stubs/applist on loopback.
 */
public class ServerConfig {
    public static String host = "http://127.0.0";
    public static String domainSuffix = "1:18093";
    public static String rootPath = "apps";
    public static String subPath = "v1";
    public static String endpoint = "list";
}
