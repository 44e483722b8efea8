/**
 * Stand-in server (stubserver): one request as a route handler sees it. Fields come from the query
 * string and from an application/x-www-form-urlencoded or multipart/form-data body (GET, POST or
 * PUT); a field given in both places takes the body's value. Multipart files are kept as bytes with
 * their file name. The logged-in user is found from the `token` header.
 */
package stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Request {

    /** A file sent in a multipart/form-data body. */
    public static class Upload {
        /** the form field's name */
        public final String name;
        public final String fileName;
        public final String contentType;
        public final byte[] bytes;

        Upload(String name, String fileName, String contentType, byte[] bytes) {
            this.name = name;
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private final StubServer mServer;
    private final String mMethod;
    private final String mPath;
    private final Headers mHeaders;
    private final Map<String, String> mParams = new LinkedHashMap<>();
    private final List<Upload> mFiles = new ArrayList<>();

    Request(StubServer server, String method, String path, String rawQuery, Headers headers, byte[] body) {
        mServer = server;
        mMethod = method;
        mPath = path;
        mHeaders = headers;
        parseUrlEncoded(rawQuery);
        String type = headers.getFirst("Content-Type");
        if (type != null && body.length > 0) {
            String lower = type.toLowerCase();
            if (lower.startsWith("application/x-www-form-urlencoded")) {
                parseUrlEncoded(new String(body, StandardCharsets.UTF_8));
            } else if (lower.startsWith("multipart/form-data")) {
                parseMultipart(body, headerAttribute(type, "boundary"));
            }
        }
    }

    public String method() {
        return mMethod;
    }

    public String path() {
        return mPath;
    }

    public String header(String name) {
        return mHeaders.getFirst(name);
    }

    /** The field's value, or null when it was not sent. */
    public String param(String name) {
        return mParams.get(name);
    }

    /** The field as a number; def when it was not sent or is empty. A field that is not a number is refused. */
    public int intParam(String name, int def) {
        String v = mParams.get(name);
        if (v == null || v.trim().isEmpty()) {
            return def;
        }
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(400, name + " is not a number");
        }
    }

    /** Every field of the query string and the body. */
    public Map<String, String> params() {
        return Collections.unmodifiableMap(mParams);
    }

    /** The first file sent under the form field name, or null. */
    public Upload file(String name) {
        for (Upload f : mFiles) {
            if (f.name.equals(name)) {
                return f;
            }
        }
        return null;
    }

    /** Every file sent, in order. */
    public List<Upload> files() {
        return Collections.unmodifiableList(mFiles);
    }

    /** The logged-in user (a live object of the store's "users" list), or null when logged out. */
    public JsonObject user() {
        String token = header("token");
        if (token == null || token.isEmpty()) {
            return null;
        }
        Store store = mServer.store();
        JsonObject session = store.find(Store.TOKENS, "token", token);
        if (session == null
                || session.has("expireAt") && session.get("expireAt").getAsLong() < System.currentTimeMillis() / 1000) {
            return null;
        }
        return store.find(Store.USERS, "id", session.get("userId").getAsString());
    }

    /** The logged-in user; refuses the request (status 401) when there is none. */
    public JsonObject requireUser() {
        JsonObject user = user();
        if (user == null) {
            throw new ApiError(401, "请先登录");
        }
        return user;
    }

    private void parseUrlEncoded(String s) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            mParams.put(decode(key), decode(value));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            throw new ApiError(400, "bad encoding: " + s);
        }
    }

    /** Splits a multipart body at the boundary lines; each part has its headers, a blank line, then its data. */
    private void parseMultipart(byte[] body, String boundary) {
        if (boundary == null) {
            throw new ApiError(400, "multipart without boundary");
        }
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break; // closing delimiter
            }
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int end = next - 2; // CRLF before the next delimiter
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headersEnd < 0 || headersEnd > end) {
                throw new ApiError(400, "bad multipart part");
            }
            String name = null;
            String fileName = null;
            String contentType = null;
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            for (String line : headers.split("\r\n")) {
                int colon = line.indexOf(':');
                if (colon < 0) {
                    continue;
                }
                String headerName = line.substring(0, colon).trim();
                String value = line.substring(colon + 1).trim();
                if (headerName.equalsIgnoreCase("Content-Disposition")) {
                    name = headerAttribute(value, "name");
                    fileName = headerAttribute(value, "filename");
                } else if (headerName.equalsIgnoreCase("Content-Type")) {
                    contentType = value;
                }
            }
            byte[] data = Arrays.copyOfRange(body, headersEnd + 4, end);
            if (name != null) {
                if (fileName != null) {
                    mFiles.add(new Upload(name, fileName, contentType, data));
                } else {
                    mParams.put(name, new String(data, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    /** The attribute of a header value, e.g. boundary of `multipart/form-data; boundary=xyz`. */
    private static String headerAttribute(String header, String attribute) {
        for (String piece : header.split(";")) {
            String p = piece.trim();
            int eq = p.indexOf('=');
            if (eq > 0 && p.substring(0, eq).trim().equalsIgnoreCase(attribute)) {
                String v = p.substring(eq + 1).trim();
                if (v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) {
                    v = v.substring(1, v.length() - 1);
                }
                return v;
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
