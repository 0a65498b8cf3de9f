// Stand-in for the app's PHP backend (which can't be had): /saken/slide.php, the resident's home:
// debt, badges and his block's notice board (server-api.md §3.19).
package stubserver;

import java.util.List;
import java.util.Map;

import static stubserver.Params.str;

final class ResidentHomeApi {
    private ResidentHomeApi() {}

    static void register(BackendServer s) {
        Store st = s.store();
        s.actions("/saken/slide.php").on("list", p -> home(st, p));
    }

    /** Header keys always present: the app reads them before the kol check. */
    private static Object home(Store st, Map<String, String> p) {
        Store.Vahed v = st.residentUnit(str(p, "phone"));
        Store.Blok b = v == null ? null : st.blok(v.blokId);
        if (b == null) return Reply.kol(List.of(), "mande", 0, "nazarsangi", 0, "tiket", 0, "viewasnad", "no");
        return Reply.kol(SlideApi.board(st, b.id), "mande", st.unitDebt(v.id), "nazarsangi", openPolls(st, v),
                "tiket", unreadTikets(st, v), "viewasnad", b.viewsanad);
    }

    /** Active polls the unit may vote in and has not. */
    static int openPolls(Store st, Store.Vahed v) {
        int n = 0;
        for (Store.Poll poll : st.polls) {
            if (!"active".equals(poll.step)) continue;
            boolean target = !st.where(st.pollTargets, t -> t.pollId == poll.id && t.vahedId == v.id).isEmpty();
            boolean voted = !st.where(st.votes, vt -> vt.pollId == poll.id && vt.vahedId == v.id).isEmpty();
            if (target && !voted) n++;
        }
        return n;
    }

    /** The unit's tickets with a manager message the resident has not seen. */
    static int unreadTikets(Store st, Store.Vahed v) {
        int n = 0;
        for (Store.Tiket t : st.tikets) {
            if (t.vahedId != v.id) continue;
            boolean unseen = !st.where(st.tiketMessages,
                    m -> m.tiketId == t.id && "modir".equals(m.senderSide) && !m.seen).isEmpty();
            if (unseen) n++;
        }
        return n;
    }
}
