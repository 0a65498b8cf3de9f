// Stand-in for the app's PHP backend (which can't be had): its whole data model, in memory
// (server-api.md §5). Tests seed it through the add* methods below.
package stubserver;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/**
 * One lock for everything: every public method is synchronized on the store, and the server runs
 * each request while holding it. Code on another thread that walks the public lists directly
 * does so inside {@code synchronized (store) { ... }}.
 */
public class Store {

    // ---------------------------------------------------------------- entities (§5.1)

    /** Rows with an auto-increment id (one counter per entity type). */
    public static class Entity {
        public long id;
    }

    public static class Account extends Entity {
        public String phone;
        public String fcmToken = "1";
        public String versencode = "";
        public String versenname = "";
        public boolean banned;          // login2 → "bon"
        public boolean forceRelogin;    // login2 → "ritylogin" (cleared once answered)
        public boolean needsActivation; // login2 → "needactive"
        public boolean developer;       // eshterak chekpaneldevloper → "yes"
        public long currentMogtamaId;   // last idmogtama / mogtamaid this phone sent
        public long currentBlokId;      // last block whose slides this phone listed (slide chengview)
        public long lastSeen;
    }

    /** Developer-issued activation codes: kept as data only; the stand-in never accepts one. */
    public static class ActivationCode extends Entity {
        public String name = "", phone = "", namemogtama = "", code = "";
        public boolean used;
        public long created;
    }

    public static class Mogtama extends Entity {
        public String name = "";
        public String managerName = "";
        public String modirkolPhone = "";
        public String karmozdonline = "0"; // online-payment surcharge percent, e.g. "0" or "1.5"
        public long created;
    }

    /** A manager role ("nagsh"): idnagsh "modirkol" (whole community) or "modirblok" (blokId). */
    public static class Role extends Entity {
        public String phone;
        public long mogtamaId;
        public String idnagsh;
        public String namenagsh;
        public long blokId;
    }

    public static class Subscription extends Entity {
        public long mogtamaId;
        public String pid = "";
        public int day;
        public long purchaseTime;
        public String token = "";
        public String exeshtrak = "";
        public String buyerPhone = "";
        public long created;
    }

    public static class Blok extends Entity {
        public long mogtamaId;
        public String name = "";
        public int tbage;              // floors above ground: floors 0..tbage exist
        public String vaheds = "";     // units per floor as created, "c0/c1/.../cN"
        public String namemodir = "no", phonemodir = "no";
        public String namecart = "", numbercart = "", numbershaba = "";
        public String viewsanad = "no", viewsandog = "no", onlinepay = "no", offlinepay = "yes";
        public String autosmsbedehi = "no";
        public long minpricebedehi;
        public String dayssendsms = "";
        public long smsStock;
    }

    public static class Vahed extends Entity {
        public long blokId;
        public String tbage = "0";     // floor index as text, "0" = ground floor
        public String name = "";
        public String step = "no";     // "ok" active, "no" inactive
        public String namesaken = "no";
        public String phonesaken = "";
        public int metrag;
        public int cuntsakens;
    }

    /** Division rule of a charge; the three rows are fixed (see the constructor). */
    public static class Tagsim extends Entity {
        public String name, tozih, tagsimtex;
    }

    public static class Hazine extends Entity {
        public long mogtamaId;
        public String onvan = "";
        public String tozih = "no";
        public long price;
        public long tagsimId = 1;
        public String resid = "no", sms = "no", notfi = "no";
        public String date = "";
        public String createdBy = "";
        public long sahm;
        public List<Long> vahedIds = new ArrayList<>(); // the charge's target units
    }

    /** A charge line: one unit's share of one Hazine. */
    public static class Pay extends Entity {
        public long hazineId;
        public long vahedId;
        public long price;
        public String step = "nopay";  // "nopay" | "barrasi" | "ok"
        public String typepay = "";    // "" | "online" | "offline" | "manual"
        public long residId;
        public long paymentId;
        public String paidAt = "";
    }

    /** A card-to-card receipt uploaded by a resident; its lines are the Pays with residId == id. */
    public static class Resid extends Entity {
        public long vahedId, blokId, mogtamaId;
        public String image = "";
        public long total;
        public String date = "";
    }

    /** A resident's payment history entry. */
    public static class Payment extends Entity {
        public long vahedId;
        public String kind = "";         // "online" | "offline" | "manual"
        public String typepayLabel = ""; // shown verbatim, e.g. "آنلاین", "کارت به کارت"
        public long price;
        public String image = "no";
        public String date = "";
        public List<Long> payIds = new ArrayList<>();
    }

    /** An invoice for /pay/pay.php. */
    public static class Factor extends Entity {
        public String kind = "";         // "charges" | "smswallet"
        public String phone = "";
        public long vahedId, blokId;
        public long amount;
        public List<Long> payIds = new ArrayList<>();
        public String status = "pending"; // "pending" | "paid" | "failed"
        public long created, paidAt;
    }

    /** A movement of a block's online wallet. */
    public static class OnlineTx extends Entity {
        public long blokId;
        public String typepay = "afzayesh"; // "afzayesh" incoming, anything else outgoing
        public long price;
        public String onvans = "";
        public String date = "";
        public long paymentId;
        public boolean viewed;              // seen by a manager (dashboard badge)
    }

    public static class Sanad extends Entity {
        public long mogtamaId;
        public String onvan = "", tozih = "", image = "", date = "", createdBy = "";
        public long price;
    }

    public static class SanadBlok {
        public long sanadId, blokId, share;
    }

    public static class Ganon extends Entity {
        public long mogtamaId;
        public String tex = "";
        public long created;
    }

    public static class GanonBlok {
        public long ganonId, blokId;
    }

    public static class GanonAccept {
        public long ganonId;
        public String phone;
        public String date;
    }

    public static class Slide extends Entity {
        public long mogtamaId;
        public String tex = "";
        public String photo = "";
    }

    /** A slide shown on one block's board; lower ord = shown first. */
    public static class SlideBlok {
        public long slideId, blokId;
        public int ord;
    }

    public static class Tiket extends Entity {
        public long vahedId, blokId, mogtamaId;
        public String onvan = "", tex = "", date = "";
        public String status = "در انتظار پاسخ";
        public long finishedAt;
    }

    public static class TiketMessage extends Entity {
        public long tiketId;
        public String senderSide = "saken"; // "saken" | "modir"
        public String senderName = "";
        public String tex = "";
        public String date = "";
        public boolean seen;
    }

    public static class Poll extends Entity {
        public long mogtamaId;
        public String onvan = "", infos = "";
        public String araviews = "no";
        public String step = "active"; // "active" | "finish"
        public String date = "";
        public String sms = "no", notfi = "no";
    }

    public static class PollTarget {
        public long pollId, vahedId;
    }

    public static class PollOption extends Entity {
        public long pollId;
        public String text = "";
        public int ord;
    }

    public static class Vote extends Entity {
        public long pollId, optionId, vahedId;
        public String voterName = "";
        public String date = "";
    }

    /** A recorded (never sent) SMS or push message. */
    public static class LogEntry extends Entity {
        public long blokId, vahedId;
        public String vahed = "", phone = "", text = "", info = "", step = "", date = "";
        public long price;
    }

    public static class SmsLog extends LogEntry {
        public String kind = ""; // e.g. "otp", "hazine", "resid", "bedehi"
    }

    public static class NotfyLog extends LogEntry {
    }

    /** Server-wide settings. */
    public static class Config {
        public int latestVersionCode = 1;  // the app's manifest has versionCode 1: no update
        public String latestVersionName = "1.0";
        public boolean mandatory;
        public List<String> updates = new ArrayList<>();
        public String linkbazar = "1";     // "1" = not on the store
        public int maxmesseg = 50;
        public int maxday = 30;
        public int maxSlidesPerBlok = 10;
        public long smsPrice = 150;
        public Set<String> developerPhones = new LinkedHashSet<>();
        public byte[] apk = "stand-in download: not an installable package\n".getBytes();
    }

    // ---------------------------------------------------------------- tables

    public final List<Account> accounts = new ArrayList<>();
    public final List<ActivationCode> activationCodes = new ArrayList<>();
    public final List<Mogtama> mogtamas = new ArrayList<>();
    public final List<Role> roles = new ArrayList<>();
    public final List<Subscription> subscriptions = new ArrayList<>();
    public final List<Blok> bloks = new ArrayList<>();
    public final List<Vahed> vaheds = new ArrayList<>();
    public final List<Tagsim> tagsims = new ArrayList<>();
    public final List<Hazine> hazines = new ArrayList<>();
    public final List<Pay> pays = new ArrayList<>();
    public final List<Resid> resids = new ArrayList<>();
    public final List<Payment> payments = new ArrayList<>();
    public final List<Factor> factors = new ArrayList<>();
    public final List<OnlineTx> onlineTxs = new ArrayList<>();
    public final List<Sanad> sanads = new ArrayList<>();
    public final List<SanadBlok> sanadBloks = new ArrayList<>();
    public final List<Ganon> ganons = new ArrayList<>();
    public final List<GanonBlok> ganonBloks = new ArrayList<>();
    public final List<GanonAccept> ganonAccepts = new ArrayList<>();
    public final List<Slide> slides = new ArrayList<>();
    public final List<SlideBlok> slideBloks = new ArrayList<>();
    public final List<Tiket> tikets = new ArrayList<>();
    public final List<TiketMessage> tiketMessages = new ArrayList<>();
    public final List<Poll> polls = new ArrayList<>();
    public final List<PollTarget> pollTargets = new ArrayList<>();
    public final List<PollOption> pollOptions = new ArrayList<>();
    public final List<Vote> votes = new ArrayList<>();
    public final List<SmsLog> smsLogs = new ArrayList<>();
    public final List<NotfyLog> notfyLogs = new ArrayList<>();
    public final Config config = new Config();

    public static final String MODIRKOL = "modirkol";
    public static final String MODIRBLOK = "modirblok";

    private final Map<Class<?>, Long> counters = new HashMap<>();
    private long fixedNow;
    private Path photoDir;
    private final SecureRandom random = new SecureRandom();

    public Store() {
        tagsim("هر واحد", "مبلغ کل به طور مساوی بین واحدهای انتخاب شده تقسیم می شود.", "سهم هر واحد");
        tagsim("متراژ هر واحد", "مبلغ کل به نسبت متراژ هر واحد تقسیم می شود.", "سهم هر متر");
        tagsim("تعداد نفرات ساکن", "مبلغ کل به نسبت تعداد نفرات ساکن هر واحد تقسیم می شود.", "سهم هر نفر");
        try {
            photoDir = Files.createTempDirectory("stubserver-photos");
            photoDir.toFile().deleteOnExit();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private void tagsim(String name, String tozih, String tagsimtex) {
        Tagsim t = new Tagsim();
        t.name = name;
        t.tozih = tozih;
        t.tagsimtex = tagsimtex;
        insert(tagsims, t);
    }

    // ---------------------------------------------------------------- clock

    /** Epoch ms: the time set by {@link #setNow}, else the real clock. */
    public synchronized long now() { return fixedNow != 0 ? fixedNow : System.currentTimeMillis(); }

    /** Fixes the clock (0 = back to the real clock). */
    public synchronized void setNow(long millis) { fixedNow = millis; }

    /** Today as Jalali "Y/m/d". */
    public synchronized String today() { return Jalali.date(now()); }

    /** Now as Jalali "Y/m/d-HH:mm". */
    public synchronized String stamp() { return Jalali.dateTime(now()); }

    // ---------------------------------------------------------------- photos

    public synchronized Path photoDir() { return photoDir; }

    public synchronized void setPhotoDir(Path dir) { photoDir = dir; }

    /** The file of a stored photo; sub is "" (photos/) or "sanadhazine". Null for a bad name. */
    public synchronized Path photoFile(String sub, String name) {
        if (name == null || !name.matches("[A-Za-z0-9._-]+") || name.startsWith(".")) return null;
        return sub.isEmpty() ? photoDir.resolve(name) : photoDir.resolve(sub).resolve(name);
    }

    /** Stores raw bytes as photos[/sub]/<random>.jpg and returns the file name. */
    public synchronized String savePhoto(String sub, byte[] data) {
        byte[] r = new byte[12];
        random.nextBytes(r);
        String name = HexFormat.of().formatHex(r) + ".jpg";
        try {
            Path f = photoFile(sub, name);
            Files.createDirectories(f.getParent());
            Files.write(f, data);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return name;
    }

    /** Decodes the app's Base64 JPEG (line breaks allowed) and stores it; a bad image is an error reply. */
    public synchronized String savePhotoBase64(String sub, String base64) {
        byte[] data;
        try {
            data = Base64.getMimeDecoder().decode(base64 == null ? "" : base64.trim());
        } catch (IllegalArgumentException e) {
            data = new byte[0];
        }
        if (data.length < 4 || (data[0] & 0xff) != 0xFF || (data[1] & 0xff) != 0xD8) {
            throw Reply.fail("تصویر ارسالی معتبر نیست.");
        }
        return savePhoto(sub, data);
    }

    public synchronized void deletePhoto(String sub, String name) {
        Path f = photoFile(sub, name);
        try {
            if (f != null) Files.deleteIfExists(f);
        } catch (IOException ignored) {
            // a missing file is fine
        }
    }

    // ---------------------------------------------------------------- generic rows

    /** Gives the row the next id of its type and appends it. */
    public synchronized <T extends Entity> T insert(List<T> table, T row) {
        long id = counters.merge(row.getClass(), 1L, Long::sum);
        row.id = id;
        table.add(row);
        return row;
    }

    public synchronized <T extends Entity> T byId(List<T> table, long id) {
        for (T t : table) if (t.id == id) return t;
        return null;
    }

    public synchronized <T> List<T> where(List<T> table, Predicate<T> test) {
        List<T> out = new ArrayList<>();
        for (T t : table) if (test.test(t)) out.add(t);
        return out;
    }

    // ---------------------------------------------------------------- lookups

    public synchronized Account account(String phone) {
        for (Account a : accounts) if (a.phone.equals(phone)) return a;
        return null;
    }

    public synchronized Mogtama mogtama(long id) { return byId(mogtamas, id); }
    public synchronized Blok blok(long id) { return byId(bloks, id); }
    public synchronized Vahed vahed(long id) { return byId(vaheds, id); }
    public synchronized Tagsim tagsim(long id) { return byId(tagsims, id); }
    public synchronized Hazine hazine(long id) { return byId(hazines, id); }
    public synchronized Pay pay(long id) { return byId(pays, id); }
    public synchronized Sanad sanad(long id) { return byId(sanads, id); }
    public synchronized Ganon ganon(long id) { return byId(ganons, id); }
    public synchronized Slide slide(long id) { return byId(slides, id); }
    public synchronized Tiket tiket(long id) { return byId(tikets, id); }
    public synchronized Poll poll(long id) { return byId(polls, id); }
    public synchronized PollOption pollOption(long id) { return byId(pollOptions, id); }

    public synchronized List<Blok> bloksOf(long mogtamaId) { return where(bloks, b -> b.mogtamaId == mogtamaId); }

    /** Units of a block by floor, then id. */
    public synchronized List<Vahed> vahedsOf(long blokId) {
        List<Vahed> out = where(vaheds, v -> v.blokId == blokId);
        out.sort((a, b) -> {
            int c = Long.compare(Params.parseLong(a.tbage, 0), Params.parseLong(b.tbage, 0));
            return c != 0 ? c : Long.compare(a.id, b.id);
        });
        return out;
    }

    public synchronized List<Vahed> vahedsOfMogtama(long mogtamaId) {
        return where(vaheds, v -> { Blok b = blok(v.blokId); return b != null && b.mogtamaId == mogtamaId; });
    }

    public synchronized List<Pay> paysOf(long vahedId) { return where(pays, p -> p.vahedId == vahedId); }

    public synchronized List<Pay> paysOfHazine(long hazineId) { return where(pays, p -> p.hazineId == hazineId); }

    public synchronized List<Role> rolesOf(String phone) { return where(roles, r -> r.phone.equals(phone)); }

    public synchronized List<Role> rolesIn(String phone, long mogtamaId) {
        return where(roles, r -> r.phone.equals(phone) && r.mogtamaId == mogtamaId);
    }

    public synchronized boolean isModirkol(String phone, long mogtamaId) {
        for (Role r : rolesIn(phone, mogtamaId)) if (MODIRKOL.equals(r.idnagsh)) return true;
        return false;
    }

    /** The caller's role label in a community ("" when none): the modirkol one first. */
    public synchronized String roleLabel(String phone, long mogtamaId) {
        List<Role> rs = rolesIn(phone, mogtamaId);
        for (Role r : rs) if (MODIRKOL.equals(r.idnagsh)) return r.namenagsh;
        return rs.isEmpty() ? "" : rs.get(0).namenagsh;
    }

    /** Blocks a manager sees in a community: all for its modirkol, his own for a block manager. */
    public synchronized List<Blok> visibleBloks(String phone, long mogtamaId) {
        if (isModirkol(phone, mogtamaId)) return bloksOf(mogtamaId);
        Set<Long> own = new LinkedHashSet<>();
        for (Role r : rolesIn(phone, mogtamaId)) own.add(r.blokId);
        return where(bloks, b -> b.mogtamaId == mogtamaId && own.contains(b.id));
    }

    /** Whether the phone manages the block (modirkol of its community or its block manager). */
    public synchronized boolean canManage(String phone, long blokId) {
        Blok b = blok(blokId);
        if (b == null) return false;
        for (Blok v : visibleBloks(phone, b.mogtamaId)) if (v.id == blokId) return true;
        return false;
    }

    /** The resident's unit: the first unit naming the phone as its phonesaken, or null. */
    public synchronized Vahed residentUnit(String phone) {
        if (phone == null || phone.isEmpty()) return null;
        for (Vahed v : vaheds) if (phone.equals(v.phonesaken)) return v;
        return null;
    }

    /** Remembers the community a request named, when the phone has a role there. */
    public synchronized void noteCommunity(String phone, long mogtamaId) {
        Account a = account(phone);
        if (a != null && mogtamaId > 0 && !rolesIn(phone, mogtamaId).isEmpty()) a.currentMogtamaId = mogtamaId;
    }

    /**
     * The caller's community: the last one he named (if he still has a role there), else his first
     * role's, else (for a resident) his unit's; 0 when none.
     */
    public synchronized long callerMogtama(String phone) {
        Account a = account(phone);
        if (a != null && a.currentMogtamaId > 0 && !rolesIn(phone, a.currentMogtamaId).isEmpty()) {
            return a.currentMogtamaId;
        }
        List<Role> rs = rolesOf(phone);
        if (!rs.isEmpty()) return rs.get(0).mogtamaId;
        Vahed v = residentUnit(phone);
        Blok b = v == null ? null : blok(v.blokId);
        return b == null ? 0 : b.mogtamaId;
    }

    /** The community a request names if the phone has a role there, else {@link #callerMogtama}. */
    public synchronized long mogtamaFor(String phone, long idmogtama) {
        if (idmogtama > 0 && !rolesIn(phone, idmogtama).isEmpty()) return idmogtama;
        return callerMogtama(phone);
    }

    // ---------------------------------------------------------------- aggregates (§5.4)

    /** Σ price of the unit's lines not paid ("nopay" and "barrasi"). */
    public synchronized long unitDebt(long vahedId) {
        long s = 0;
        for (Pay p : paysOf(vahedId)) if (!"ok".equals(p.step)) s += p.price;
        return s;
    }

    /** Σ price of paid lines of the block's units. */
    public synchronized long paidOfBlok(long blokId) {
        long s = 0;
        for (Vahed v : where(vaheds, v -> v.blokId == blokId)) {
            for (Pay p : paysOf(v.id)) if ("ok".equals(p.step)) s += p.price;
        }
        return s;
    }

    /** Block fund: paid lines of its units − its shares of expense documents (may be negative). */
    public synchronized long fund(long blokId) {
        long s = paidOfBlok(blokId);
        for (SanadBlok sb : sanadBloks) if (sb.blokId == blokId) s -= sb.share;
        return s;
    }

    public synchronized int unitCount(long mogtamaId) { return vahedsOfMogtama(mogtamaId).size(); }

    /** The subscription ending last (ties: the newest), or null. */
    public synchronized Subscription currentSubscription(long mogtamaId) {
        Subscription best = null;
        for (Subscription s : subscriptions) {
            if (s.mogtamaId != mogtamaId) continue;
            if (best == null || subscriptionEnd(s) >= subscriptionEnd(best)) best = s;
        }
        return best;
    }

    /** Local midnight of the purchase day + day days (as the app computes it). */
    public synchronized long subscriptionEnd(Subscription s) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTimeInMillis(s.purchaseTime);
        midnight(c);
        c.add(java.util.Calendar.DAY_OF_MONTH, s.day);
        return c.getTimeInMillis();
    }

    /** Expired once its end day is before today (the end day itself still counts). */
    public synchronized boolean expired(Subscription s) {
        java.util.Calendar today = java.util.Calendar.getInstance();
        today.setTimeInMillis(now());
        midnight(today);
        return subscriptionEnd(s) < today.getTimeInMillis();
    }

    private static void midnight(java.util.Calendar c) {
        c.set(java.util.Calendar.HOUR_OF_DAY, 0);
        c.set(java.util.Calendar.MINUTE, 0);
        c.set(java.util.Calendar.SECOND, 0);
        c.set(java.util.Calendar.MILLISECOND, 0);
    }

    /** Unit cap of a subscription's tier (first match as the app labels it); MAX_VALUE = none. */
    public static int tierCap(String pid) {
        if (pid.contains("pla")) return 1500;
        if (pid.contains("gold")) return 120;
        if (pid.contains("brons")) return 10;
        if (pid.contains("nogre")) return 60;
        if (pid.contains("free")) return 50;
        return Integer.MAX_VALUE;
    }

    /** "بلوک A - طبقه 2 - واحد 5" */
    public synchronized String unitLabel(Vahed v) {
        Blok b = blok(v.blokId);
        String floor = "0".equals(v.tbage) ? "همکف" : "طبقه " + v.tbage;
        return (b == null ? "" : b.name + " - ") + floor + " - " + v.name;
    }

    /** Splits an amount into n integer parts that add up to it (earlier parts take the remainder). */
    public static long[] splitEqually(long total, int n) {
        long[] out = new long[n];
        for (int i = 0; i < n; i++) out[i] = total / n + (i < total % n ? 1 : 0);
        return out;
    }

    // ---------------------------------------------------------------- seeding / mutations

    public synchronized Account addAccount(String phone) {
        Account a = account(phone);
        if (a != null) return a;
        a = new Account();
        a.phone = phone;
        return insert(accounts, a);
    }

    public synchronized Mogtama addMogtama(String name, String managerName) {
        Mogtama m = new Mogtama();
        m.name = name;
        m.managerName = managerName;
        m.created = now();
        return insert(mogtamas, m);
    }

    /** A manager role; blokId is 0 for modirkol. Creates the account if needed. */
    public synchronized Role addRole(String phone, long mogtamaId, String idnagsh, String namenagsh, long blokId) {
        addAccount(phone);
        Role r = new Role();
        r.phone = phone;
        r.mogtamaId = mogtamaId;
        r.idnagsh = idnagsh;
        r.namenagsh = namenagsh;
        r.blokId = blokId;
        if (MODIRKOL.equals(idnagsh)) {
            Mogtama m = mogtama(mogtamaId);
            if (m != null && m.modirkolPhone.isEmpty()) m.modirkolPhone = phone;
        }
        return insert(roles, r);
    }

    /** An activated general manager: account + community + modirkol role ("مدیر کل - <name>"). */
    public synchronized Mogtama addManager(String phone, String managerName, String mogtamaName) {
        Mogtama m = addMogtama(mogtamaName, managerName);
        m.modirkolPhone = phone;
        addRole(phone, m.id, MODIRKOL, "مدیر کل - " + mogtamaName, 0);
        return m;
    }

    /** Makes the phone block manager of the block (replacing the previous one), as vahed.php modirsave. */
    public synchronized Role setBlokManager(long blokId, String name, String phone) {
        Blok b = blok(blokId);
        roles.removeIf(r -> r.blokId == blokId && MODIRBLOK.equals(r.idnagsh));
        b.namemodir = name;
        b.phonemodir = phone;
        return addRole(phone, b.mogtamaId, MODIRBLOK, "مدیر بلوک " + b.name, blokId);
    }

    /** A block with its units, as block.php add: unitsPerFloor "c0/c1/.../cN" for floors 0..N. */
    public synchronized Blok addBlok(long mogtamaId, String name, int floors, String unitsPerFloor) {
        List<Integer> counts = new ArrayList<>();
        for (String s : unitsPerFloor.split("/")) if (!s.isBlank()) counts.add(Integer.parseInt(s.trim()));
        int[] c = new int[counts.size()];
        for (int i = 0; i < c.length; i++) c[i] = counts.get(i);
        return addBlok(mogtamaId, name, floors, c);
    }

    /** A block with its units: unitsPerFloor[f] units on floor f, named "واحد 1", "واحد 2", ... */
    public synchronized Blok addBlok(long mogtamaId, String name, int floors, int... unitsPerFloor) {
        Blok b = new Blok();
        b.mogtamaId = mogtamaId;
        b.name = name;
        b.tbage = floors;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < unitsPerFloor.length; i++) sb.append(i == 0 ? "" : "/").append(unitsPerFloor[i]);
        b.vaheds = sb.toString();
        insert(bloks, b);
        int n = 0;
        for (int floor = 0; floor < unitsPerFloor.length; floor++) {
            for (int k = 0; k < unitsPerFloor[floor]; k++) addVahed(b.id, floor, "واحد " + (++n));
        }
        return b;
    }

    /** An inactive, empty unit. */
    public synchronized Vahed addVahed(long blokId, int floor, String name) {
        Vahed v = new Vahed();
        v.blokId = blokId;
        v.tbage = String.valueOf(floor);
        v.name = name;
        return insert(vaheds, v);
    }

    /** A unit with its resident filled in and active (step "ok"). */
    public synchronized Vahed addVahed(long blokId, int floor, String name, String namesaken, String phonesaken,
                                       int metrag, int cuntsakens) {
        Vahed v = addVahed(blokId, floor, name);
        setResident(v.id, namesaken, phonesaken, metrag, cuntsakens);
        return v;
    }

    /** Fills a unit's resident details and activates it, as vahed.php savecheng with step "ok". */
    public synchronized Vahed setResident(long vahedId, String namesaken, String phonesaken, int metrag, int cuntsakens) {
        Vahed v = vahed(vahedId);
        v.step = "ok";
        v.namesaken = namesaken;
        v.phonesaken = phonesaken;
        v.metrag = metrag;
        v.cuntsakens = cuntsakens;
        return v;
    }

    public synchronized Subscription addSubscription(long mogtamaId, String pid, int day, long purchaseTime, String token) {
        Subscription s = new Subscription();
        s.mogtamaId = mogtamaId;
        s.pid = pid;
        s.day = day;
        s.purchaseTime = purchaseTime;
        s.token = token;
        s.created = now();
        return insert(subscriptions, s);
    }

    /**
     * A charge with one "nopay" line per target unit, shares by the rule (§5.4): tagsim 1 equal per
     * unit, 2 by metrag, 3 by cuntsakens; units weighing 0 get no line. Shares add up to the price.
     */
    public synchronized Hazine addHazine(long mogtamaId, String onvan, String tozih, long price, long tagsimId,
                                         List<Long> vahedIds, String createdBy) {
        if (tagsim(tagsimId) == null) throw Reply.fail("روش تقسیم هزینه نامعتبر است.");
        if (vahedIds.isEmpty()) throw Reply.fail("هیچ واحدی انتخاب نشده است.");
        long[] w = new long[vahedIds.size()];
        long total = 0;
        for (int i = 0; i < w.length; i++) {
            Vahed v = vahed(vahedIds.get(i));
            if (v == null) throw Reply.fail("واحد انتخاب شده یافت نشد.");
            w[i] = tagsimId == 2 ? v.metrag : tagsimId == 3 ? v.cuntsakens : 1;
            total += w[i];
        }
        if (total <= 0) {
            throw Reply.fail(tagsimId == 2 ? "متراژ واحدهای انتخاب شده ثبت نشده است."
                    : "در واحدهای انتخاب شده ساکنی ثبت نشده است.");
        }
        Hazine h = new Hazine();
        h.mogtamaId = mogtamaId;
        h.onvan = onvan;
        h.tozih = tozih == null || tozih.isEmpty() ? "no" : tozih;
        h.price = price;
        h.tagsimId = tagsimId;
        h.date = today();
        h.createdBy = createdBy;
        h.sahm = Math.round((double) price / total);
        h.vahedIds.addAll(vahedIds);
        insert(hazines, h);
        long[] share = new long[w.length];
        long given = 0;
        for (int i = 0; i < w.length; i++) given += share[i] = price * w[i] / total;
        for (int i = 0; given < price; i = (i + 1) % w.length) {
            if (w[i] > 0) { share[i]++; given++; }
        }
        for (int i = 0; i < w.length; i++) if (w[i] > 0) addPay(h.id, vahedIds.get(i), share[i], "nopay");
        return h;
    }

    public synchronized Pay addPay(long hazineId, long vahedId, long price, String step) {
        Pay p = new Pay();
        p.hazineId = hazineId;
        p.vahedId = vahedId;
        p.price = price;
        p.step = step;
        if ("ok".equals(step)) { p.typepay = "manual"; p.paidAt = stamp(); }
        return insert(pays, p);
    }

    /** An expense document linked to blocks, the price split equally between them. */
    public synchronized Sanad addSanad(long mogtamaId, String onvan, long price, String tozih, String image,
                                       String date, List<Long> blokIds, String createdBy) {
        Sanad s = new Sanad();
        s.mogtamaId = mogtamaId;
        s.onvan = onvan;
        s.price = price;
        s.tozih = tozih;
        s.image = image;
        s.date = date;
        s.createdBy = createdBy;
        insert(sanads, s);
        long[] shares = splitEqually(price, blokIds.size());
        for (int i = 0; i < shares.length; i++) {
            SanadBlok sb = new SanadBlok();
            sb.sanadId = s.id;
            sb.blokId = blokIds.get(i);
            sb.share = shares[i];
            sanadBloks.add(sb);
        }
        return s;
    }

    public synchronized void deleteSanad(long id) {
        Sanad s = sanad(id);
        if (s == null) return;
        sanads.remove(s);
        sanadBloks.removeIf(sb -> sb.sanadId == id);
        deletePhoto("sanadhazine", s.image);
    }

    public synchronized Ganon addGanon(long mogtamaId, String tex, List<Long> blokIds) {
        Ganon g = new Ganon();
        g.mogtamaId = mogtamaId;
        g.tex = tex;
        g.created = now();
        insert(ganons, g);
        for (long b : blokIds) {
            GanonBlok gb = new GanonBlok();
            gb.ganonId = g.id;
            gb.blokId = b;
            ganonBloks.add(gb);
        }
        return g;
    }

    /** Unlinks a rule from one block (0 = all); the rule goes once no block keeps it. */
    public synchronized void unlinkGanon(long ganonId, long blokId) {
        ganonBloks.removeIf(gb -> gb.ganonId == ganonId && (blokId == 0 || gb.blokId == blokId));
        if (where(ganonBloks, gb -> gb.ganonId == ganonId).isEmpty()) {
            ganons.removeIf(g -> g.id == ganonId);
            ganonAccepts.removeIf(a -> a.ganonId == ganonId);
        }
    }

    /** Rules of a block, oldest first. */
    public synchronized List<Ganon> ganonsOf(long blokId) {
        return where(ganons, g -> !where(ganonBloks, gb -> gb.ganonId == g.id && gb.blokId == blokId).isEmpty());
    }

    /** A slide appended to the end of each block's board. */
    public synchronized Slide addSlide(long mogtamaId, String tex, String photo, List<Long> blokIds) {
        Slide s = new Slide();
        s.mogtamaId = mogtamaId;
        s.tex = tex;
        s.photo = photo;
        insert(slides, s);
        for (long b : blokIds) {
            int max = 0;
            for (SlideBlok sb : slideBloks) if (sb.blokId == b) max = Math.max(max, sb.ord);
            SlideBlok sb = new SlideBlok();
            sb.slideId = s.id;
            sb.blokId = b;
            sb.ord = max + 1;
            slideBloks.add(sb);
        }
        return s;
    }

    /** A block's board, in display order. */
    public synchronized List<SlideBlok> boardOf(long blokId) {
        List<SlideBlok> out = where(slideBloks, sb -> sb.blokId == blokId);
        out.sort((a, b) -> a.ord != b.ord ? Integer.compare(a.ord, b.ord) : Long.compare(a.slideId, b.slideId));
        return out;
    }

    /** Unlinks a slide from one block (0 = all); the slide and its photo go once no block shows it. */
    public synchronized void unlinkSlide(long slideId, long blokId) {
        slideBloks.removeIf(sb -> sb.slideId == slideId && (blokId == 0 || sb.blokId == blokId));
        if (where(slideBloks, sb -> sb.slideId == slideId).isEmpty()) {
            Slide s = slide(slideId);
            if (s != null) {
                slides.remove(s);
                deletePhoto("", s.photo);
            }
        }
    }

    /** A ticket of a unit with its first message from the resident. */
    public synchronized Tiket addTiket(long vahedId, String onvan, String tex) {
        Vahed v = vahed(vahedId);
        Blok b = blok(v.blokId);
        Tiket t = new Tiket();
        t.vahedId = vahedId;
        t.blokId = b.id;
        t.mogtamaId = b.mogtamaId;
        t.onvan = onvan;
        t.tex = tex;
        t.date = stamp();
        insert(tikets, t);
        addTiketMessage(t.id, "saken", tex);
        return t;
    }

    /** side "saken" (resident) or "modir" (manager). */
    public synchronized TiketMessage addTiketMessage(long tiketId, String side, String tex) {
        Tiket t = tiket(tiketId);
        TiketMessage m = new TiketMessage();
        m.tiketId = tiketId;
        m.senderSide = side;
        Vahed v = t == null ? null : vahed(t.vahedId);
        m.senderName = "modir".equals(side) ? "مدیریت" : v == null ? "" : v.name;
        m.tex = tex;
        m.date = stamp();
        return insert(tiketMessages, m);
    }

    public synchronized Poll addPoll(long mogtamaId, String onvan, String infos, boolean araviews,
                                     List<Long> vahedIds, List<String> options) {
        Poll p = new Poll();
        p.mogtamaId = mogtamaId;
        p.onvan = onvan;
        p.infos = infos;
        p.araviews = araviews ? "yes" : "no";
        p.date = stamp();
        insert(polls, p);
        for (long v : vahedIds) {
            PollTarget t = new PollTarget();
            t.pollId = p.id;
            t.vahedId = v;
            pollTargets.add(t);
        }
        int ord = 0;
        for (String text : options) {
            PollOption o = new PollOption();
            o.pollId = p.id;
            o.text = text;
            o.ord = ++ord;
            insert(pollOptions, o);
        }
        return p;
    }

    public synchronized Vote addVote(long optionId, long vahedId) {
        PollOption o = pollOption(optionId);
        Vahed v = vahed(vahedId);
        Vote vote = new Vote();
        vote.pollId = o.pollId;
        vote.optionId = optionId;
        vote.vahedId = vahedId;
        vote.voterName = v == null ? "" : v.namesaken;
        vote.date = stamp();
        return insert(votes, vote);
    }

    /** Records an SMS (never sent). blokId/vahedId 0 when it belongs to none (e.g. an OTP). */
    public synchronized SmsLog logSms(String kind, long blokId, long vahedId, String phone, String text,
                                      String info, long price, String step) {
        SmsLog s = new SmsLog();
        s.kind = kind;
        fillLog(s, blokId, vahedId, phone, text, info, price, step);
        return insert(smsLogs, s);
    }

    /** Records a push notification (never sent). */
    public synchronized NotfyLog logNotfy(long blokId, long vahedId, String phone, String text, String info, String step) {
        NotfyLog n = new NotfyLog();
        fillLog(n, blokId, vahedId, phone, text, info, 0, step);
        return insert(notfyLogs, n);
    }

    private void fillLog(LogEntry e, long blokId, long vahedId, String phone, String text, String info,
                         long price, String step) {
        Vahed v = vahed(vahedId);
        e.blokId = blokId;
        e.vahedId = vahedId;
        e.vahed = v == null ? "" : unitLabel(v);
        e.phone = phone;
        e.text = text;
        e.info = info;
        e.price = price;
        e.step = step;
        e.date = stamp();
    }

    /** Deletes a charge with its lines; receipts left without lines go too. */
    public synchronized void deleteHazine(long id) {
        hazines.removeIf(h -> h.id == id);
        pays.removeIf(p -> p.hazineId == id);
        dropEmptyReceipts();
    }

    private void dropEmptyReceipts() {
        resids.removeIf(r -> where(pays, p -> p.residId == r.id).isEmpty());
        for (Payment pm : payments) pm.payIds.removeIf(pid -> pay(pid) == null);
        for (Factor f : factors) f.payIds.removeIf(pid -> pay(pid) == null);
    }

    /**
     * Deletes a block with everything hanging on it: units, their lines, receipts, payments,
     * invoices, votes, tickets, SMS / notification records, board / rule / document links, its
     * manager role, online wallet. Documents, rules and slides left without a block go too.
     */
    public synchronized void deleteBlok(long blokId) {
        Set<Long> units = new LinkedHashSet<>();
        for (Vahed v : vaheds) if (v.blokId == blokId) units.add(v.id);
        pays.removeIf(p -> units.contains(p.vahedId));
        for (Hazine h : hazines) h.vahedIds.removeIf(units::contains);
        hazines.removeIf(h -> h.vahedIds.isEmpty() && paysOfHazine(h.id).isEmpty());
        resids.removeIf(r -> r.blokId == blokId || units.contains(r.vahedId));
        payments.removeIf(p -> units.contains(p.vahedId));
        factors.removeIf(f -> f.blokId == blokId || units.contains(f.vahedId));
        onlineTxs.removeIf(t -> t.blokId == blokId);
        votes.removeIf(v -> units.contains(v.vahedId));
        pollTargets.removeIf(t -> units.contains(t.vahedId));
        Set<Long> tiketIds = new LinkedHashSet<>();
        for (Tiket t : tikets) if (t.blokId == blokId) tiketIds.add(t.id);
        tikets.removeIf(t -> tiketIds.contains(t.id));
        tiketMessages.removeIf(m -> tiketIds.contains(m.tiketId));
        smsLogs.removeIf(s -> s.blokId == blokId);
        notfyLogs.removeIf(n -> n.blokId == blokId);
        for (SlideBlok sb : where(slideBloks, sb -> sb.blokId == blokId)) unlinkSlide(sb.slideId, blokId);
        for (GanonBlok gb : where(ganonBloks, gb -> gb.blokId == blokId)) unlinkGanon(gb.ganonId, blokId);
        for (SanadBlok sb : where(sanadBloks, sb -> sb.blokId == blokId)) {
            sanadBloks.remove(sb);
            if (where(sanadBloks, x -> x.sanadId == sb.sanadId).isEmpty()) deleteSanad(sb.sanadId);
        }
        roles.removeIf(r -> r.blokId == blokId && !MODIRKOL.equals(r.idnagsh));
        vaheds.removeIf(v -> v.blokId == blokId);
        bloks.removeIf(b -> b.id == blokId);
        dropEmptyReceipts();
    }
}
