/**
 * Stand-in server (stubserver): the routes of the video area, seeded from stubs/data/video.json.
 * The video columns, the recommended videos (all of them, paged, or those related to one video)
 * and a video's detail. The videos themselves are items of the news area's "contents" list
 * (contentType 2), so the column lists, the item detail and the comments of the news routes
 * (/api/article/list, /api/article/detail, /api/userComment/...) serve them too.
 *
 * The list this area keeps:
 *   videoColumns {id, name, image}
 */
package stubserver.routes;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import stubserver.ApiError;
import stubserver.Store;
import stubserver.StubServer;

public class VideoRoutes {

    public static final String COLUMNS = "videoColumns";
    /** The news area's items (NewsRoutes.CONTENTS); the videos are those of contentType 2. */
    public static final String CONTENTS = "contents";
    /** Recommended videos per page of /api/video/tjList?page=. */
    public static final int PAGE_SIZE = 10;

    public static void register(StubServer s) {
        Store store = s.store();

        s.route("/api/video/column", req -> store.list(COLUMNS));

        // With cid: the other videos of that video's column (at most limit, 4 by default).
        // Without: every video, newest first, page by page (an empty list past the last page).
        s.route("/api/video/tjList", req -> {
            JsonObject user = req.user();
            String cid = req.param("cid");
            if (cid != null && !cid.trim().isEmpty()) {
                JsonObject item = video(store, cid.trim());
                List<JsonObject> related = new ArrayList<>();
                for (JsonObject o : videos(store, user)) {
                    if (o != item && text(item, "columnId").equals(text(o, "columnId"))) {
                        related.add(o);
                    }
                }
                return related.subList(0, Math.min(related.size(), Math.max(req.intParam("limit", 4), 0)));
            }
            List<JsonObject> all = videos(store, user);
            all.sort(Comparator.comparingLong((JsonObject o) -> -o.get("createTime").getAsLong()));
            return store.page(all, req.intParam("page", 1), PAGE_SIZE).getAsJsonArray("results");
        });

        s.route("/api/video/detail", req -> {
            String cid = req.param("cid");
            if (cid == null || cid.trim().isEmpty()) {
                throw new ApiError(400, "cid is required");
            }
            JsonObject item = video(store, cid.trim());
            JsonObject user = req.user();
            if (item.has("isPublic") && !item.get("isPublic").getAsBoolean() && user == null) {
                throw new ApiError(401, "请先登录");
            }
            JsonObject res = new JsonObject();
            res.addProperty("cid", text(item, "contentId"));
            res.add("content", item);
            res.add("memberInfo", NewsRoutes.author(store, item, user));
            String page = "http://" + req.header("Host") + "/share/" + text(item, "contentId");
            res.addProperty("pyUrl", page + "?to=1");
            res.addProperty("pyqUrl", page + "?to=2");
            res.addProperty("like", NewsRoutes.collect(store, user, item, "2") != null ? 1 : 0);
            res.addProperty("collect", NewsRoutes.collect(store, user, item, "1") != null ? "1" : "0");
            return res;
        });
    }

    /** The videos, less those the user has blocked (the video or its author). */
    private static List<JsonObject> videos(Store store, JsonObject user) {
        return NewsRoutes.visible(store, user, o -> o.get("contentType").getAsInt() == 2);
    }

    private static JsonObject video(Store store, String cid) {
        JsonObject item = store.find(CONTENTS, "contentId", cid);
        if (item == null || item.get("contentType").getAsInt() != 2) {
            throw new ApiError(404, "视频不存在");
        }
        return item;
    }

    private static String text(JsonObject o, String field) {
        JsonElement v = o.get(field);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }
}
