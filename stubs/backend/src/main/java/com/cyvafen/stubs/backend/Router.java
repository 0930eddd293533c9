// Stand-in for the app's own backend: matches "METHOD path/{param}" routes, after the Retrofit prefix.
package com.cyvafen.stubs.backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Router {
    interface Handler {
        Res handle(Req req);
    }

    private record Route(String method, String[] parts, Handler handler) {
    }

    private final List<Route> routes = new ArrayList<>();

    /** pattern like "babies/{baby_id}/health_checks"; "*" as method matches any. */
    void on(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern.isEmpty() ? new String[0] : pattern.split("/"), handler));
    }

    Res dispatch(Req req) {
        String[] segs = req.segments;
        boolean pathMatched = false;
        Route best = null;
        Map<String, String> bestParams = null;
        for (Route r : routes) {
            Map<String, String> params = match(r.parts, segs);
            if (params == null) continue;
            pathMatched = true;
            if (!r.method.equals("*") && !r.method.equals(req.method)) continue;
            // literal segments win over {params}: "activities/favorites" before "activities/{id}"
            if (best == null || params.size() < bestParams.size()) {
                best = r;
                bestParams = params;
            }
        }
        if (best != null) {
            req.params = bestParams;
            return best.handler.handle(req);
        }
        throw new BackendServer.ApiError(pathMatched ? 405 : 404, "not_found",
                "No route for " + req.method + " /" + String.join("/", segs));
    }

    private static Map<String, String> match(String[] parts, String[] segs) {
        if (parts.length != segs.length) return null;
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < parts.length; i++) {
            String p = parts[i];
            if (p.startsWith("{") && p.endsWith("}")) params.put(p.substring(1, p.length() - 1), segs[i]);
            else if (!p.equals(segs[i])) return null;
        }
        return params;
    }
}
