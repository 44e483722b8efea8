/** Stand-in server (stubserver): the routes of the main area, the app-wide settings MainActivity asks for at start; seeds in stubs/data/main.json. */
package stubserver.routes;

import com.google.gson.JsonObject;

import stubserver.ApiError;
import stubserver.Store;
import stubserver.StubServer;

public class MainRoutes {

    /** App settings by key (paramKey, paramValue, paramDesc). */
    public static final String PARAMS = "params";
    /** The apps a share can go through, one entry per type. */
    public static final String APP_INFOS = "appInfos";

    public static void register(StubServer s) {
        final Store store = s.store();

        s.route("/api/param/index", req -> {
            JsonObject param = store.find(PARAMS, "paramKey", req.param("key"));
            if (param == null) {
                throw new ApiError(404, "参数不存在");
            }
            return param;
        });

        s.route("/api/wx/appInfo", req -> {
            JsonObject info = store.find(APP_INFOS, "type", req.param("type"));
            if (info == null) {
                throw new ApiError(404, "暂无应用信息");
            }
            return info;
        });
    }
}
