// Stand-in for the app's PHP backend (which can't be had): /notfy.php, a block's log of recorded
// (never sent) push messages, paged like the SMS list (server-api.md §3.16).
package stubserver;

import java.util.List;

import static stubserver.Params.str;

final class NotifyApi {
    private NotifyApi() {}

    static void register(BackendServer s) {
        Store st = s.store();
        s.actions("/notfy.php").on("listnotfy", p -> {
            Store.Blok b = st.blok(Params.id(p, "idblok"));
            if (b == null || !st.canManage(str(p, "phone"), b.id)) return Reply.kol(List.of());
            return Reply.kol(SmsApi.page(st.notfyLogs, b.id, Params.id(p, "id")));
        });
    }
}
