// Stand-in for the app's PHP backend (which can't be had): polls: /nazarsangi.php (manager side)
// and /saken/nazarsangi.php (resident side; its "list" is for the resident poll screen, §4)
// (server-api.md §3.10, §3.19). One vote per unit per poll; a finished poll takes no changes.
package stubserver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubserver.Params.str;

final class PollApi {
    private PollApi() {}

    static final String FINISH = "finish";
    static final String OWN_VOTE = "شما";

    static void register(BackendServer s) {
        Store st = s.store();
        s.actions("/nazarsangi.php")
                .on("list", p -> managerList(st, p))
                .on("addnew", p -> add(st, p))
                .on("delete", p -> {
                    Store.Poll poll = ownPoll(st, p);
                    st.polls.remove(poll);
                    st.pollTargets.removeIf(t -> t.pollId == poll.id);
                    st.pollOptions.removeIf(o -> o.pollId == poll.id);
                    st.votes.removeIf(v -> v.pollId == poll.id);
                    return Reply.ok();
                })
                .on("finish", p -> {
                    ownPoll(st, p).step = FINISH;
                    return Reply.ok();
                })
                .on("listvahedsray", p -> managerVotes(st, p));
        s.actions("/saken/nazarsangi.php")
                .on("list", p -> residentList(st, p))
                .on("sabtray", p -> vote(st, p))
                .on("pasray", p -> withdraw(st, p))
                .on("listvahedsray", p -> residentVotes(st, p));
    }

    private static List<Long> targets(Store st, long pollId) {
        List<Long> out = new ArrayList<>();
        for (Store.PollTarget t : st.pollTargets) if (t.pollId == pollId) out.add(t.vahedId);
        return out;
    }

    private static boolean isTarget(Store st, long pollId, long vahedId) {
        for (Store.PollTarget t : st.pollTargets) if (t.pollId == pollId && t.vahedId == vahedId) return true;
        return false;
    }

    private static List<Store.Vote> votesOf(Store st, long pollId) {
        return st.where(st.votes, v -> v.pollId == pollId);
    }

    private static Store.Vote voteOf(Store st, long pollId, long vahedId) {
        for (Store.Vote v : st.votes) if (v.pollId == pollId && v.vahedId == vahedId) return v;
        return null;
    }

    /** "optId--text--votes///..." in option order. */
    private static String options(Store st, Store.Poll poll) {
        List<Store.PollOption> opts = st.where(st.pollOptions, o -> o.pollId == poll.id);
        opts.sort((a, b) -> Integer.compare(a.ord, b.ord));
        List<String> out = new ArrayList<>();
        for (Store.PollOption o : opts) {
            long n = st.votes.stream().filter(v -> v.optionId == o.id).count();
            out.add(o.id + "--" + o.text + "--" + n);
        }
        return String.join("///", out);
    }

    private static Map<String, Object> item(Store st, Store.Poll poll) {
        return Reply.map("id", poll.id, "onvans", poll.onvan, "infos", poll.infos, "dates", poll.date,
                "kolara", votesOf(st, poll.id).size(), "gozinesh", options(st, poll), "step", poll.step);
    }

    /** Whether the caller manages any unit the poll targets (the general manager: every poll of his community). */
    private static boolean sees(Store st, String phone, Store.Poll poll) {
        if (st.isModirkol(phone, poll.mogtamaId)) return true;
        for (long id : targets(st, poll.id)) {
            Store.Vahed v = st.vahed(id);
            if (v != null && st.canManage(phone, v.blokId)) return true;
        }
        return false;
    }

    /** Polls of the community the caller sees, newest first. */
    private static Object managerList(Store st, Map<String, String> p) {
        String phone = str(p, "phone");
        long m = st.mogtamaFor(phone, Params.id(p, "idmogtama"));
        List<Map<String, Object>> items = new ArrayList<>();
        for (int i = st.polls.size() - 1; i >= 0; i--) {
            Store.Poll poll = st.polls.get(i);
            if (poll.mogtamaId == m && sees(st, phone, poll)) items.add(item(st, poll));
        }
        return Reply.kol(items);
    }

    /** The poll if the caller is its community's general manager or manages every unit it targets. */
    private static Store.Poll ownPoll(Store st, Map<String, String> p) {
        Store.Poll poll = st.poll(Params.id(p, "id"));
        if (poll == null) throw Reply.fail("نظرسنجی یافت نشد.");
        String phone = str(p, "phone");
        if (st.isModirkol(phone, poll.mogtamaId)) return poll;
        List<Long> targets = targets(st, poll.id);
        for (long id : targets) {
            Store.Vahed v = st.vahed(id);
            if (v != null && !st.canManage(phone, v.blokId)) {
                throw Reply.fail("این نظرسنجی شامل واحدهایی است که شما مدیر آن ها نیستید.");
            }
        }
        if (targets.isEmpty()) throw Reply.fail("شما به این نظرسنجی دسترسی ندارید.");
        return poll;
    }

    private static Object add(Store st, Map<String, String> p) {
        String phone = str(p, "phone");
        long m = st.mogtamaFor(phone, Params.id(p, "idmogtama"));
        if (m == 0) return Reply.error("شما مدیر هیچ مجتمعی نیستید.");
        String onvan = Params.req(p, "onvan");
        if (onvan.length() > 32) return Reply.error("عنوان نظرسنجی حداکثر 32 حرف است.");
        String infos = str(p, "tozih");
        if (infos.equals("no")) infos = "";
        if (infos.isEmpty()) return Reply.error("متن پرسش نظرسنجی وارد نشده است.");
        if (infos.length() > 300) return Reply.error("متن پرسش نظرسنجی حداکثر 300 حرف است.");
        List<String> options = new ArrayList<>();
        for (String o : str(p, "gozineha").split("/")) {
            String t = o.trim();
            if (t.isEmpty()) continue;
            if (t.length() < 2) return Reply.error("هر گزینه باید حداقل 2 حرف باشد.");
            if (t.contains("--")) return Reply.error("متن گزینه ها نباید شامل «--» باشد.");
            options.add(t);
        }
        if (options.size() < 2) return Reply.error("نظرسنجی باید حداقل 2 گزینه داشته باشد.");
        List<Long> units = Params.ids(p, "idhadaf");
        if (units.isEmpty()) return Reply.error("هیچ واحدی انتخاب نشده است.");
        for (long id : units) {
            Store.Vahed v = st.vahed(id);
            Store.Blok b = v == null ? null : st.blok(v.blokId);
            if (b == null || b.mogtamaId != m) return Reply.error("واحد انتخاب شده در این مجتمع یافت نشد.");
            if (!st.canManage(phone, b.id)) return Reply.error("شما مدیر بلوک " + b.name + " نیستید.");
        }
        Store.Poll poll = st.addPoll(m, onvan, infos, "yes".equals(str(p, "resid")), units, options);
        poll.sms = "yes".equals(str(p, "sms")) ? "yes" : "no";
        poll.notfi = "yes".equals(str(p, "notfi")) ? "yes" : "no";
        for (long id : units) {
            Store.Vahed v = st.vahed(id);
            String text = "نظرسنجی جدید «" + onvan + "» برای " + st.unitLabel(v)
                    + " ثبت شد. لطفا از بخش نظرسنجی برنامه در آن شرکت کنید.";
            String info = "اطلاع رسانی نظرسنجی «" + onvan + "»";
            if (poll.sms.equals("yes")) SmsApi.sendSms(st, "nazarsangi", v, text, info);
            if (poll.notfi.equals("yes")) SmsApi.notify(st, v, text, info);
        }
        return Reply.ok();
    }

    /** A voter's name for the lists ("--" would break the app's split). */
    private static String voterName(Store st, Store.Vote vote) {
        Store.Vahed v = st.vahed(vote.vahedId);
        String name = vote.voterName;
        if (name.isEmpty() || name.equals("no")) name = v == null ? "-" : StatementApi.residentName(v);
        return name.replace("--", "-");
    }

    /** "optId--voterName--unitLabel" per vote; ownUnit's vote is named "شما". */
    private static Object votes(Store st, Store.Poll poll, long ownUnit) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (Store.Vote vote : votesOf(st, poll.id)) {
            Store.Vahed v = st.vahed(vote.vahedId);
            String name = vote.vahedId == ownUnit ? OWN_VOTE : voterName(st, vote);
            String label = v == null ? "-" : st.unitLabel(v).replace("--", "-");
            items.add(Reply.map("vaheds", vote.optionId + "--" + name + "--" + label));
        }
        return Reply.kol(items);
    }

    private static Object managerVotes(Store st, Map<String, String> p) {
        Store.Poll poll = st.poll(Params.id(p, "id"));
        if (poll == null || !sees(st, str(p, "phone"), poll)) return Reply.kol(List.of());
        return votes(st, poll, 0);
    }

    /** Only for a unit the poll targets, and only when the poll's details are public. */
    private static Object residentVotes(Store st, Map<String, String> p) {
        Store.Poll poll = st.poll(Params.id(p, "id"));
        Store.Vahed v = st.residentUnit(str(p, "phone"));
        if (poll == null || v == null || !isTarget(st, poll.id, v.id) || !"yes".equals(poll.araviews)) {
            return Reply.kol(List.of());
        }
        return votes(st, poll, v.id);
    }

    /** Polls targeting the resident's unit (active or finished), newest first, with his choice. */
    private static Object residentList(Store st, Map<String, String> p) {
        Store.Vahed v = st.residentUnit(str(p, "phone"));
        List<Map<String, Object>> items = new ArrayList<>();
        if (v == null) return Reply.kol(items);
        Set<Long> mine = new HashSet<>();
        for (Store.PollTarget t : st.pollTargets) if (t.vahedId == v.id) mine.add(t.pollId);
        for (int i = st.polls.size() - 1; i >= 0; i--) {
            Store.Poll poll = st.polls.get(i);
            if (!mine.contains(poll.id)) continue;
            Store.Vote own = voteOf(st, poll.id, v.id);
            Map<String, Object> item = item(st, poll);
            item.put("araviews", poll.araviews);
            item.put("okray", own == null ? "no" : String.valueOf(own.optionId));
            items.add(item);
        }
        return Reply.kol(items);
    }

    private static Store.Vahed resident(Store st, Map<String, String> p) {
        Store.Vahed v = st.residentUnit(str(p, "phone"));
        if (v == null) throw Reply.fail("واحدی برای این شماره ثبت نشده است.");
        return v;
    }

    /** sabtray names an OPTION id. */
    private static Object vote(Store st, Map<String, String> p) {
        Store.Vahed v = resident(st, p);
        Store.PollOption o = st.pollOption(Params.id(p, "id"));
        Store.Poll poll = o == null ? null : st.poll(o.pollId);
        if (poll == null) return Reply.error("گزینه نظرسنجی یافت نشد.");
        if (!isTarget(st, poll.id, v.id)) return Reply.error("واحد شما در این نظرسنجی شرکت داده نشده است.");
        if (FINISH.equals(poll.step)) return Reply.error("این نظرسنجی به پایان رسیده است.");
        Store.Vote old = voteOf(st, poll.id, v.id);
        if (old != null) {
            // the same vote sent again (a retried request) is already counted
            if (old.optionId == o.id) return Reply.ok();
            return Reply.error("واحد شما قبلا در این نظرسنجی رای داده است. برای تغییر رای ابتدا رای خود را پس بگیرید.");
        }
        st.addVote(o.id, v.id);
        return Reply.ok();
    }

    /** pasray names a POLL id. */
    private static Object withdraw(Store st, Map<String, String> p) {
        Store.Vahed v = resident(st, p);
        Store.Poll poll = st.poll(Params.id(p, "id"));
        if (poll == null) return Reply.error("نظرسنجی یافت نشد.");
        if (!isTarget(st, poll.id, v.id)) return Reply.error("واحد شما در این نظرسنجی شرکت داده نشده است.");
        if (FINISH.equals(poll.step)) return Reply.error("این نظرسنجی به پایان رسیده است و رای قابل پس گرفتن نیست.");
        Store.Vote old = voteOf(st, poll.id, v.id);
        if (old == null) return Reply.error("واحد شما در این نظرسنجی رایی ثبت نکرده است.");
        st.votes.remove(old);
        return Reply.ok();
    }
}
