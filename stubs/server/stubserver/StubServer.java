/*
 * Runs a JDK HttpServer with one context, which hands every request to handle. handle fills an Rq
 * with the path, the query, the body, the language taken from Accept-Language and the claims of a
 * verified bearer token, and route then picks a JSON, PNG or HTML answer by path. Listings, towns,
 * portals, infoboxes, settings and the identity user and clients come from listings.json, read
 * once by the constructor, which also derives each listing's dates, points, fair price and saving.
 * Favourites, alerts, push tokens, contacts, newsletter choices, counters, sessions and revoked
 * session ids sit in concurrent maps shared by all request threads, and /stub/state returns them.
 * A thrown Bad becomes a JSON Header whose code is the HTTP status when it lies in 400–599, else
 * 400; any other exception gives 500.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.security.MessageDigest;
import java.text.Normalizer;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.Predicate;
import java.util.regex.Pattern;
import java.util.zip.*;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import static java.nio.charset.StandardCharsets.*;

/**
 * Stand-in for the app's web services: mobile search API, contact, newsletter, Valuu offers, an
 * OpenID-Connect identity server with account deletion, placeholder PNG images and map tiles.
 * Answers come from listings.json and the state earlier requests built. JDK only.
 * Run: java stubs/server/stubserver/StubServer.java [port=8080] [bindAddress=127.0.0.1]
 * In-process: StubServer s = StubServer.start(0); s.port(); s.baseUrl(); s.stop();
 * Data: -Dstub.data=path, else listings.json beside the stubserver folder or at stubs/server/.
 */
public final class StubServer {
  static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"), DAY = DateTimeFormatter.ofPattern("dd.MM.yyyy");
  static final Pattern EMAIL = Pattern.compile("[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}");
  static final String API = "/immobilien/native/api/", V2 = "/immobilien/api/v2/mobile/", ID = "/identity";
  static final int PAGE = 20, CLUSTER_OVER = 20;
  static final List<String> LANGS = List.of("de", "en");
  static final Map<String, String[]> MSG = Map.ofEntries(
      Map.entry("ad", new String[]{"Inserat nicht mehr verfügbar.", "Listing no longer available."}),
      Map.entry("session", new String[]{"Sitzung abgelaufen, bitte neu anmelden.", "Session expired, please sign in again."}),
      Map.entry("email", new String[]{"Ungültige E-Mail-Adresse.", "Invalid e-mail address."}),
      Map.entry("location", new String[]{"Ort nicht gefunden.", "Location not found."}),
      Map.entry("field", new String[]{"Ungültige Angabe: ", "Invalid field: "}),
      Map.entry("subscription", new String[]{"Suchabo nicht gefunden.", "Search alert not found."}),
      Map.entry("link", new String[]{"Ungültiger Link.", "Invalid link."}),
      Map.entry("contact", new String[]{"Anbieter kontaktieren", "Contact the advertiser"}),
      Map.entry("message", new String[]{"Guten Tag, ich interessiere mich für «%s» (%s).", "Hello, I am interested in \"%s\" (%s)."}),
      Map.entry("advertiser", new String[]{"Anbieter", "Advertiser"}),
      Map.entry("source", new String[]{"Inserat auf", "Listing on"}),
      Map.entry("listings", new String[]{"Inserate", "listings"}));
  static final String[] SLUG = {"immobilien", "wohnung", "moeblierte-wohnung", "wg-zimmer", "haus", "parkplatz", "ferienobjekt", "mehrfamilienhaus", "gewerbe", "grundstueck", "andere"};
  static final String FEAT = "BFDWLPAMR";
  static final String[] FEAT_KEYS = {"HasBalcony", "HasFireplace", "HasDishwasher", "HasWashingMachine", "HasLift", "HasParking", "PetsAllowed", "MinergieCertified", "WheelchairAccessible"};
  static final String[] FEAT_NAMES = {"Balkon/Terrasse", "Cheminée", "Geschirrspüler", "Waschmaschine", "Lift", "Parkplatz", "Haustiere erlaubt", "Minergie", "Rollstuhlgängig"};

  record Town(String name, String zip, String canton, double lat, double lon, int elev, List<String> names) {}

  static final class Ad {
    int id, deal, root, type, status, site, img;
    String town, zip, street, title, adv, tel, feat;
    Double lat, lon, rooms, points;
    Integer price, area, floor, year, prev, fair, saving;
    LocalDateTime changed;
    LocalDate avail;
    Town t;
    boolean has(char c) { return feat.indexOf(c) >= 0; }
  }

  @SuppressWarnings("serial")
  static final class Bad extends RuntimeException {
    final int code;
    Bad(int code, String m) { super(m); this.code = code; }
  }

  static final class Rq {
    HttpExchange ex;
    String path, method, base, body, lang = "de";
    Map<String, String> q;
    Map<String, Object> claims;
    boolean badToken;
    String msg(String k) { return MSG.get(k)[li()]; }
    int li() { return Math.max(0, LANGS.indexOf(lang)); }
  }

  final HttpServer http;
  final ExecutorService pool;
  final boolean log;
  final byte[] key;
  final List<Town> towns = new ArrayList<>();
  final Map<Integer, Ad> byId = new LinkedHashMap<>();
  final Collection<Ad> ads = byId.values();
  final List<Object> portals, infoboxes;
  final Map<String, Object> settings, auth;
  final Map<String, LinkedHashMap<Integer, Long>> favs = new ConcurrentHashMap<>();
  final Map<String, LinkedHashMap<String, Map<String, Object>>> subs = new ConcurrentHashMap<>();
  final Map<String, LocalDateTime> subsSeen = new ConcurrentHashMap<>();
  final Map<String, Object> pushTokens = new ConcurrentHashMap<>(), newsletter = new ConcurrentHashMap<>(), seoUrls = new ConcurrentHashMap<>();
  final List<Object> contacts = new CopyOnWriteArrayList<>(), deletedAccounts = new CopyOnWriteArrayList<>();
  final Map<String, Object[]> codes = new ConcurrentHashMap<>();
  final Set<String> revoked = ConcurrentHashMap.newKeySet();
  final Map<String, Set<String>> sessions = new ConcurrentHashMap<>();
  final Map<String, Integer> views = new ConcurrentHashMap<>(), clicks = new ConcurrentHashMap<>();

  public static void main(String[] a) throws IOException {
    StubServer s = new StubServer(a.length > 0 ? Integer.parseInt(a[0]) : 8080, a.length > 1 ? a[1] : "127.0.0.1", null, true);
    System.out.println("Stub server on " + s.baseUrl() + "  (mobile API " + API + ", OIDC issuer " + s.baseUrl() + ID + ")");
  }

  public static StubServer start(int port) throws IOException { return new StubServer(port, "127.0.0.1", null, Boolean.getBoolean("stub.log")); }

  public static StubServer start(int port, Path data) throws IOException { return new StubServer(port, "127.0.0.1", data, false); }

  public int port() { return http.getAddress().getPort(); }

  public String baseUrl() { return "http://" + http.getAddress().getHostString() + ":" + port(); }

  public void stop() { http.stop(0); pool.shutdownNow(); }

  StubServer(int port, String host, Path data, boolean log) throws IOException {
    this.log = log;
    String raw = Files.readString(data != null ? data : findData());
    key = sha("stub-signing:" + raw);
    Map<String, Object> d = M(parse(raw));
    for (Object o : L(d.get("towns"))) {
      List<Object> l = L(o);
      List<String> names = new ArrayList<>(List.of(norm(s(l.get(0)))));
      for (Object n : L(l.get(6))) names.add(norm(s(n)));
      towns.add(new Town(s(l.get(0)), s(l.get(1)), s(l.get(2)), n(l.get(3)), n(l.get(4)), i(l.get(5)), names));
    }
    portals = L(d.get("portals"));
    infoboxes = L(d.get("infoboxes"));
    settings = M(d.get("settings"));
    auth = M(d.get("auth"));
    List<Object> cols = L(d.get("columns"));
    LocalDateTime now = now().withNano(0);
    for (Object row : L(d.get("ads"))) {
      Map<String, Object> m = new HashMap<>();
      for (int k = 0; k < cols.size(); k++) m.put(s(cols.get(k)), L(row).get(k));
      Ad a = new Ad();
      a.id = i(m.get("id")); a.deal = i(m.get("deal")); a.root = i(m.get("root")); a.type = i(m.get("type"));
      a.status = i(m.get("status")); a.site = i(m.get("site")); a.img = i(m.get("img"));
      a.town = s(m.get("town")); a.zip = s(m.get("zip")); a.street = s(m.get("street")); a.title = s(m.get("title"));
      a.adv = s(L(d.get("advertisers")).get(i(m.get("adv")))); a.tel = s(m.get("tel")); a.feat = z(m.get("feat"));
      a.lat = dn(m.get("lat")); a.lon = dn(m.get("lon")); a.rooms = dn(m.get("rooms"));
      a.price = i(m.get("price")); a.area = i(m.get("area")); a.floor = i(m.get("floor")); a.year = i(m.get("year")); a.prev = i(m.get("prev"));
      a.changed = now.minusDays(i(m.get("days"))).minusHours(a.id % 9);
      int in = i(m.get("availIn"));
      a.avail = in == 0 ? null : now.toLocalDate().withDayOfMonth(1).plusMonths(in);
      a.t = towns.stream().filter(t -> t.name.equals(a.town)).findFirst().orElse(towns.get(0));
      byId.put(a.id, a);
    }
    for (Ad a : ads) {
      if (a.price == null || a.area == null) continue;
      double avg = ads.stream().filter(b -> b.deal == a.deal && (b.root == 9) == (a.root == 9) && b.price != null && b.area != null)
          .mapToDouble(b -> b.price / (double) b.area).average().orElse(1);
      a.points = Math.max(1, Math.min(5, Math.round((3 + (1 - a.price / (double) a.area / avg) * 5) * 2) / 2.0));
      a.fair = (int) Math.round(avg * a.area / 10) * 10;
      a.saving = a.fair > a.price ? a.fair - a.price : null;
    }
    pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stub-server"); t.setDaemon(true); return t; });
    http = HttpServer.create(new InetSocketAddress(InetAddress.getByName(host), port), 0);
    http.setExecutor(pool);
    http.createContext("/", this::handle);
    http.start();
  }

  static Path findData() {
    if (System.getProperty("stub.data") != null) return Path.of(System.getProperty("stub.data"));
    List<Path> c = new ArrayList<>();
    for (String t : System.getProperty("sun.java.command", "").split(" "))
      if (t.endsWith("StubServer.java")) c.add(Path.of(t).toAbsolutePath().getParent().resolveSibling("listings.json"));
    c.addAll(List.of(Path.of("stubs/server/listings.json"), Path.of("listings.json"), Path.of("../listings.json")));
    return c.stream().filter(Files::isRegularFile).findFirst().orElseThrow(() -> new IllegalStateException("listings.json not found; pass -Dstub.data=<path>"));
  }

  // ------------------------------------------------------------------ dispatch

  void handle(HttpExchange ex) {
    Rq q = new Rq();
    int code = 500;
    try {
      q.ex = ex;
      q.path = ex.getRequestURI().getPath();
      q.method = ex.getRequestMethod();
      String host = ex.getRequestHeaders().getFirst("Host"), al = ex.getRequestHeaders().getFirst("Accept-Language"), az = ex.getRequestHeaders().getFirst("Authorization");
      q.base = "http://" + (host != null ? host : "127.0.0.1:" + port());
      q.q = form(ex.getRequestURI().getRawQuery());
      q.body = new String(ex.getRequestBody().readAllBytes(), UTF_8);
      if (al != null && al.length() >= 2) q.lang = lang(al.substring(0, 2));
      if (az != null && az.regionMatches(true, 0, "Bearer ", 0, 7)) q.badToken = (q.claims = verify(az.substring(7).trim(), "access")) == null;
      code = route(q);
    } catch (Bad b) {
      code = sendJson(ex, b.code >= 400 && b.code < 600 ? b.code : 400, m("Header", hdr(b.code, b.getMessage())));
    } catch (Exception e) {
      e.printStackTrace();
      sendJson(ex, 500, m("Header", hdr(500, String.valueOf(e))));
    } finally {
      if (log) System.out.println(q.method + " " + ex.getRequestURI() + " -> " + code);
      ex.close();
    }
  }

  int route(Rq q) {
    String p = q.path;
    if (p.startsWith(API) || p.startsWith(V2)) {
      if (q.badToken) return unauthorized(q);
      if (p.startsWith(API)) return mobile(q, p.substring(API.length()).toLowerCase(Locale.ROOT));
      if (p.equalsIgnoreCase(V2 + "contactadvertiser") && q.method.equals("POST")) return sendJson(q.ex, 200, contact(q));
      if (p.equalsIgnoreCase(V2 + "details") && q.method.equals("GET")) return sendJson(q.ex, 200, details(q, reqObject(q)));
    }
    if (p.equals("/cybeno/api/newsletterpreference/getnewsletterregistrationpreference")) {
      String email = z(q.q.get("email")).trim();
      if (!EMAIL.matcher(email).matches()) throw new Bad(400, q.msg("email"));
      Object doi = newsletter.get(email.toLowerCase(Locale.ROOT));
      return send(q.ex, 200, "application/json", String.valueOf(doi == null ? 1 : t(doi) ? 0 : 2).getBytes(UTF_8));
    }
    if (p.endsWith("/api/v1/hypo/getOfferData") && q.method.equals("POST")) return sendJson(q.ex, 200, valuu(q));
    if (p.endsWith("/.well-known/openid-configuration")) return sendJson(q.ex, 200, discovery(q, q.base + p.substring(0, p.length() - 33)));
    if (p.startsWith(ID + "/")) return identity(q, p.substring(ID.length()));
    if (p.startsWith("/img/") || p.startsWith("/tiles/")) {
      boolean tile = p.startsWith("/tiles/");
      int w = clamp(or(i(q.q.get("w")), tile ? 256 : 640), 1, 2048), h = clamp(or(i(q.q.get("h")), tile ? 256 : 480), 1, 2048), hash = p.hashCode();
      q.ex.getResponseHeaders().set("Cache-Control", "max-age=86400");
      return send(q.ex, 200, "image/png", png(w, h, tile ? 0xe4ebdc + (hash & 7) * 0x010101 : 0x606060 + (hash & 0x7f7f7f)));
    }
    if (p.startsWith("/track/")) {
      Integer id = i(q.q.get("adId"));
      if (id == null || !byId.containsKey(id)) throw new Bad(404, "Unknown adId");
      if (p.equals("/track/impression")) views.merge(String.valueOf(id), 1, Integer::sum);
      else clicks.merge(id + ":" + q.q.getOrDefault("kind", "click"), 1, Integer::sum);
      return send(q.ex, 200, "text/plain", "ok".getBytes(UTF_8));
    }
    if (p.startsWith("/web/") || p.startsWith("/valuu/")) {
      Ad a = p.matches("/web/(details|source)/\\d+") ? byId.get(Integer.parseInt(p.replaceAll("\\D", ""))) : null;
      String title = esc(a != null ? a.title + " – " + a.street + ", " + a.zip + " " + a.town : p);
      return send(q.ex, 200, "text/html; charset=utf-8", ("<!doctype html><title>" + title + "</title><h1>" + title + "</h1>").getBytes(UTF_8));
    }
    if (p.equals("/stub/state")) return sendJson(q.ex, 200, m("Favorites", favs, "SearchSubscriptions", subs, "PushTokens", pushTokens,
        "Contacts", contacts, "Newsletter", newsletter, "Views", views, "Clicks", clicks, "DeletedAccounts", deletedAccounts));
    throw new Bad(404, "No route for " + q.method + " " + p);
  }

  int mobile(Rq q, String name) {
    boolean put = Set.of("synchronizefavoritelist", "synchronizesearchsubscriptionlist", "setsearchsubscriptionlastviewdate", "updatenotificationtoken").contains(name);
    if (!q.method.equals(put ? "PUT" : "GET")) throw new Bad(405, "Method " + q.method + " not allowed on " + name);
    Map<String, Object> r = put ? M(parse(q.body)) : reqObject(q);
    if (r == null) throw new Bad(400, "Request body missing");
    if (g(g(r, "Header"), "Language") != null) q.lang = lang(s(g(g(r, "Header"), "Language")));
    Object out = switch (name) {
      case "resultcount" -> m("Header", ok(), "ResultCount", search(crit(r)).list.size());
      case "resultlist" -> resultList(q, crit(r), Math.max(0, or(i(g(r, "Page")), 0)));
      case "resultmap" -> resultMap(q, crit(r));
      case "resultlistseo" -> fromStored(q, M(seoUrls.get(seoKey(z(g(r, "SeoResultsUrl"))))), "link");
      case "resultlistssg" -> {
        Map<String, Object> ss = findSubscription(s(g(r, "SearchSubscriptionGuid")));
        yield fromStored(q, ss == null ? null : M(ss.get("SearchCriteria")), "subscription");
      }
      case "details" -> details(q, r);
      case "settings" -> settings(q);
      case "supportedportals" -> m("Header", ok(), "SupportedPortals", portals(q));
      case "synchronizefavoritelist" -> syncFavorites(q, r);
      case "synchronizesearchsubscriptionlist" -> syncSubscriptions(q, r);
      case "setsearchsubscriptionlastviewdate" -> lastViewDate(q, r);
      case "updatenotificationtoken" -> updateToken(q, r);
      default -> throw new Bad(404, "Unknown mobile API method " + name);
    };
    return sendJson(q.ex, 200, out);
  }

  Map<String, Object> reqObject(Rq q) {
    Map<String, Object> r = M(parse(q.q.get("requestObject")));
    if (r == null) throw new Bad(400, "requestObject missing or not a JSON object");
    return r;
  }

  static Map<String, Object> crit(Map<String, Object> r) {
    if (M(g(r, "SearchCriteria")) == null) throw new Bad(400, "SearchCriteria missing");
    return M(g(r, "SearchCriteria"));
  }

  int unauthorized(Rq q) {
    q.ex.getResponseHeaders().set("WWW-Authenticate", "Bearer error=\"invalid_token\"");
    return sendJson(q.ex, 401, m("Header", hdr(401, "Invalid or expired access token")));
  }

  // ------------------------------------------------------------------ search

  static final class Res {
    List<Ad> list = new ArrayList<>();
    List<Town> towns = new ArrayList<>();
    double[] box;
    boolean found = true;
  }

  Res search(Map<String, Object> c) {
    Res r = new Res();
    int deal = or(i(g(c, "DealType")), 10);
    String type = s(g(c, "SearchType")), text = z(g(c, "LocationSearchString")).trim();
    Object ce = g(c, "Center"), ll = or(g(c, "LowerLeft"), g(c, "ScreenLowerLeft")), ur = or(g(c, "UpperRight"), g(c, "ScreenUpperRight"));
    Integer radius = i(g(c, "Radius"));
    Predicate<Ad> loc = x -> true;
    if (type != null ? type.contains("Viewport") : ll != null && ur != null && ce == null && text.isEmpty()) {
      if (ll == null || ur == null) throw new Bad(400, "LowerLeft/UpperRight missing for " + type);
      double a = n(g(ll, "Latitude")), b = n(g(ll, "Longitude")), c2 = n(g(ur, "Latitude")), e = n(g(ur, "Longitude"));
      double[] box = r.box = new double[]{Math.min(a, c2), Math.min(b, e), Math.max(a, c2), Math.max(b, e)};
      loc = x -> x.lat != null && x.lat >= box[0] && x.lat <= box[2] && x.lon >= box[1] && x.lon <= box[3];
    } else if ("CurrentLocationSearch".equals(type) || type == null && ce != null) {
      if (ce == null) throw new Bad(400, "Center missing for CurrentLocationSearch");
      double la = n(g(ce, "Latitude")), lo = n(g(ce, "Longitude")), rad = radius == null || radius <= 0 ? 5 : radius;
      r.box = new double[]{la - rad / 111.0, lo - rad / 76.0, la + rad / 111.0, lo + rad / 76.0};
      loc = x -> x.lat != null && km(la, lo, x.lat, x.lon) <= rad;
    } else if (!text.isEmpty()) {
      List<Predicate<Ad>> any = new ArrayList<>();
      for (String tok : text.split("[,;/]+")) {
        String zip = tok.replaceAll("\\D", ""), name = norm(tok.replaceAll("\\d", ""));
        if (zip.isEmpty() && name.isEmpty()) continue;
        Predicate<Ad> pa = x -> x.zip.startsWith(zip) && (name.isEmpty() || townMatches(x.t, name));
        any.add(pa);
        for (Town t : towns) if (!r.towns.contains(t) && (name.isEmpty() ? ads.stream().anyMatch(x -> x.t == t && pa.test(x)) : townMatches(t, name))) r.towns.add(t);
      }
      r.found = !r.towns.isEmpty();
      List<Town> centres = List.copyOf(r.towns);
      double rad = radius == null ? 0 : radius;
      loc = x -> any.stream().anyMatch(p -> p.test(x)) || rad > 0 && x.lat != null && centres.stream().anyMatch(t -> km(t.lat, t.lon, x.lat, x.lon) <= rad);
    }
    List<Integer> roots = ints(g(c, "RootPropertyTypes")), types = ints(g(c, "PropertyTypes")), sites = ints(g(c, "SiteIdList"));
    boolean historic = t(g(c, "IncludeHistoricAds"));
    Double rf = dn(g(c, "RoomsFrom")), rt = dn(g(c, "RoomsTo")), pf = dn(g(c, "PriceFrom")), pt = dn(g(c, "PriceTo")), lf = dn(g(c, "LivingSpaceFrom")),
        lt = dn(g(c, "LivingSpaceTo")), cf = dn(g(c, "CybenoPointsFrom")), ct = dn(g(c, "CybenoPointsTo"));
    Integer age = i(g(c, "AdAgeMax")), floor = i(g(c, "FloorSearchType"));
    LocalDate avail = date(s(g(c, "AvailableFrom")));
    LocalDateTime since = age == null || age <= 0 ? null : now().minusDays(age);
    StringBuilder need = new StringBuilder();
    for (int k = 0; k < FEAT_KEYS.length; k++) if (t(g(c, FEAT_KEYS[k])) && !(k == 6 && deal == 20)) need.append(FEAT.charAt(k));
    Predicate<Ad> loc2 = loc;
    for (Ad x : ads)
      if (x.deal == deal && (x.status == 0 || historic && x.status == 1) && loc2.test(x)
          && (roots.isEmpty() || roots.contains(0) || roots.contains(x.root))
          && (types.isEmpty() || types.contains(0) || types.contains(x.type) || types.contains(x.root))
          && (sites.isEmpty() || sites.contains(0) || sites.contains(x.site))
          && in(x.rooms, rf, rt) && in(x.area == null ? null : (double) x.area, lf, lt) && in(x.price == null ? null : (double) x.price, pf, pt) && in(x.points, cf, ct)
          && (since == null || !x.changed.isBefore(since))
          && (floor == null || floor == 0 || x.floor != null && (floor == 1) == (x.floor == 0))
          && (avail == null || x.avail == null || !x.avail.isAfter(avail))
          && need.chars().allMatch(ch -> x.has((char) ch))) r.list.add(x);
    Comparator<Ad> cmp = switch (or(i(g(c, "SearchOrderKey")), 3)) {
      case 1 -> Comparator.comparing((Ad a) -> a.price, Comparator.nullsLast(Comparator.naturalOrder()));
      case 2 -> Comparator.comparing((Ad a) -> a.area, Comparator.nullsLast(Comparator.naturalOrder()));
      case 4 -> Comparator.comparing((Ad a) -> a.avail, Comparator.nullsFirst(Comparator.naturalOrder()));
      case 5 -> Comparator.comparing((Ad a) -> a.points, Comparator.nullsLast(Comparator.reverseOrder()));
      case 6 -> Comparator.comparing((Ad a) -> a.zip);
      case 7 -> Comparator.comparing((Ad a) -> norm(a.town));
      case 8 -> Comparator.comparing((Ad a) -> a.saving, Comparator.nullsLast(Comparator.reverseOrder()));
      case 10 -> Comparator.comparing((Ad a) -> a.prev == null).thenComparing(a -> a.changed, Comparator.reverseOrder());
      default -> Comparator.comparing((Ad a) -> a.changed, Comparator.reverseOrder());
    };
    r.list.sort(cmp.thenComparing(a -> a.id));
    return r;
  }

  static boolean in(Double v, Double from, Double to) {
    return (from == null || from <= 0 || v != null && v >= from) && (to == null || to <= 0 || v != null && v <= to);
  }

  static boolean townMatches(Town t, String name) {
    return t.canton.equalsIgnoreCase(name) || t.names.stream().anyMatch(n -> n.equals(name) || name.length() >= 3 && n.startsWith(name));
  }

  Map<String, Object> resultList(Rq q, Map<String, Object> c, int page) {
    Res r = search(c);
    List<Object> ads1 = new ArrayList<>(), ids = new ArrayList<>();
    for (int k = page * PAGE; k < Math.min(r.list.size(), (page + 1) * PAGE); k++) ads1.add(adBase(q, r.list.get(k)));
    for (Ad a : r.list) ids.add(a.id);
    return m("Header", ok(), "SeoResultsInformation", seo(q, c, r), "ResultCount", r.list.size(), "CurrentPage", page + 1, "TotalPages", (r.list.size() + PAGE - 1) / PAGE,
        "Ads", ads1, "AdIdList", ids, "GoogleAdManagerTargetingInformation", m("dealtype", List.of(Objects.equals(i(g(c, "DealType")), 20) ? "buy" : "rent"),
            "city", r.towns.stream().map(Town::name).toList(), "results", List.of(String.valueOf(r.list.size()))), "InfoboxDetails", infobox(q, c));
  }

  /** The first infobox of listings.json whose "For" values the criteria hold (its Url under this server). */
  Map<String, Object> infobox(Rq q, Map<String, Object> c) {
    for (Object b : infoboxes)
      if (M(g(b, "For")).entrySet().stream().allMatch(e -> z(e.getValue()).equalsIgnoreCase(z(g(c, e.getKey()))))) {
        Map<String, Object> box = new LinkedHashMap<>(M(g(b, "InfoboxDetails")));
        box.put("Url", q.base + box.get("Url"));
        return box;
      }
    return null;
  }

  Map<String, Object> resultMap(Rq q, Map<String, Object> c) {
    Res r = search(c);
    List<Ad> mapped = r.list.stream().filter(a -> a.lat != null).toList();
    double[] box = r.box;
    if (!mapped.isEmpty() && !String.valueOf(g(c, "SearchType")).contains("Viewport")) {
      box = bounds(mapped);
      double pl = Math.max(0.01, (box[2] - box[0]) * 0.1), po = Math.max(0.01, (box[3] - box[1]) * 0.1);
      box = new double[]{box[0] - pl, box[1] - po, box[2] + pl, box[3] + po};
    } else if (box == null) {
      box = new double[]{45.82, 5.96, 47.81, 10.49};
      if (!r.towns.isEmpty()) {
        box = new double[]{90, 180, -90, -180};
        for (Town t : r.towns) box = new double[]{Math.min(box[0], t.lat - .05), Math.min(box[1], t.lon - .05), Math.max(box[2], t.lat + .05), Math.max(box[3], t.lon + .05)};
      }
    }
    boolean cluster = mapped.size() > CLUSTER_OVER;
    List<Object> clusters = null, markers = null;
    if (cluster) {
      int cols = clamp(or(i(g(c, "MapViewWidth")), 900) / 300, 2, 6), rows = clamp(or(i(g(c, "MapViewHeight")), 900) / 300, 2, 6);
      Map<Integer, List<Ad>> cells = new TreeMap<>();
      for (Ad a : mapped)
        cells.computeIfAbsent(clamp((int) ((a.lat - box[0]) / (box[2] - box[0]) * rows), 0, rows - 1) * cols + clamp((int) ((a.lon - box[1]) / (box[3] - box[1]) * cols), 0, cols - 1), k -> new ArrayList<>()).add(a);
      clusters = new ArrayList<>();
      for (List<Ad> cell : cells.values()) {
        double[] b = bounds(cell);
        clusters.add(m("ResultCount", cell.size(), "LowerLeft", ll(b[0], b[1]), "UpperRight", ll(b[2], b[3])));
      }
    } else if (!mapped.isEmpty()) {
      Map<String, List<Object>> at = new LinkedHashMap<>();
      for (Ad a : mapped) at.computeIfAbsent(Math.round(a.lat * 1e4) + ":" + Math.round(a.lon * 1e4), k -> new ArrayList<>()).add(adBase(q, a));
      markers = new ArrayList<>();
      for (List<Object> group : at.values()) markers.add(m("GeoCoordinates", g(group.get(0), "GeoCoordinates"), "Ads", group));
    }
    return m("Header", r.found ? ok() : hdr(20043, q.msg("location")), "SeoResultsInformation", seo(q, c, r),
        "MapInfo", m("MapLayerType", cluster ? 0 : 1, "LowerLeft", ll(box[0], box[1]), "UpperRight", ll(box[2], box[3])),
        "NumberOfUnmappedResults", r.list.size() - mapped.size(), "ClusterOverview", clusters, "Markers", markers);
  }

  static double[] bounds(List<Ad> l) {
    double[] b = {90, 180, -90, -180};
    for (Ad a : l) b = new double[]{Math.min(b[0], a.lat), Math.min(b[1], a.lon), Math.max(b[2], a.lat), Math.max(b[3], a.lon)};
    return b;
  }

  Map<String, Object> fromStored(Rq q, Map<String, Object> c, String err) {
    if (c == null) return m("Header", hdr(20404, q.msg(err)), "ResultCount", 0, "CurrentPage", 0, "TotalPages", 0, "Ads", List.of(), "SearchCriteria", null);
    c = new LinkedHashMap<>(c);
    c.putIfAbsent("SearchType", "LocationStringSearch");
    c.putIfAbsent("SearchTrigger", "SearchButtonClick");
    c.putIfAbsent("DealType", 10);
    c.putIfAbsent("SearchOrderKey", 3);
    Map<String, Object> out = resultList(q, c, 0);
    out.put("SearchCriteria", c);
    return out;
  }

  Map<String, Object> seo(Rq q, Map<String, Object> c, Res r) {
    boolean buy = Objects.equals(i(g(c, "DealType")), 20);
    List<Integer> roots = ints(g(c, "RootPropertyTypes"));
    int root = roots.size() == 1 && roots.get(0) < SLUG.length ? roots.get(0) : 0;
    String city = r.towns.size() == 1 ? r.towns.get(0).name : null, deal = buy ? "kaufen" : "mieten";
    Map<String, Object> stored = new LinkedHashMap<>(c);
    stored.remove("Id");
    String url = q.base + "/" + q.lang + "/immobilien/marktplatz/" + deal + "/" + SLUG[root] + (city != null ? "/" + norm(city).replace(' ', '-') : "") + "?sc=" + Integer.toHexString(json(stored).hashCode());
    if (r.found) seoUrls.put(seoKey(url), stored);
    String type = Character.toUpperCase(SLUG[root].charAt(0)) + SLUG[root].substring(1).replace("ue", "ü").replace("oe", "ö").replace('-', ' ');
    Double rooms = dn(g(c, "RoomsFrom"));
    return m("Title", type + " " + deal + (city != null ? " in " + city : ""), "Description", r.list.size() + " " + q.msg("listings"), "DealType", buy ? "buy" : "rent",
        "PropertyType", SLUG[root], "Rooms", rooms == null ? null : rooms.toString().replace(".0", ""), "City", city,
        "Keywords", List.of(type, deal, Objects.toString(city, "Schweiz")), "Url", url);
  }

  static String seoKey(String url) {
    String p = url.replaceFirst("^([a-zA-Z]+://)?[^/?#]*", "");
    int qm = p.indexOf('?');
    return p.replaceFirst("[?#].*$", "").toLowerCase(Locale.ROOT).replaceAll("/+$", "") + "|" + (qm < 0 ? "" : Objects.toString(form(p.substring(qm + 1).replaceFirst("#.*", "")).get("sc"), ""));
  }

  Map<String, Object> findSubscription(String gid) {
    for (var store : subs.values()) synchronized (store) {
      for (var e : store.entrySet()) if (e.getKey().equalsIgnoreCase(gid)) return e.getValue();
    }
    return null;
  }

  // ------------------------------------------------------------------ ads

  Map<String, Object> adBase(Rq q, Ad a) {
    List<Object> imgs = new ArrayList<>();
    for (int k = 1; k <= a.img; k++) imgs.add(q.base + "/img/ad/" + a.id + "/" + k + ".png");
    Map<String, Object> portal = portal(q, a.site);
    return m("AdId", a.id, "AdStatus", String.valueOf(a.status), "ThumbnailImageUrl", imgs.isEmpty() ? null : imgs.get(0), "DealTypeID", a.deal, "PropertyTypeID", a.type == a.root ? null : a.type,
        "RootPropertyTypeID", a.root, "CurrencyID", "CHF", "Street", a.street, "City", a.town, "Zip", a.zip, "PriceValue", a.price, "PriceType", a.deal == 20 ? 2 : 1,
        "Rooms", a.rooms, "Area", a.area, "OneClickContactSupported", t(settings.get("IsOneClickContactEnabled")) && a.status == 0 && !"Privat".equals(a.adv),
        "LastRelevantChangeDate", ISO.format(a.changed), "ShowPriceDevelopment", a.prev != null, "ContactAdvertiserType", a.deal == 20 ? "2" : "0",
        "OverallPriceChange", a.prev == null || a.price == null ? null : a.price - a.prev, "ContactAdSiteName", portal.get("Name"), "ContactAdTitle", a.title,
        "HasContactForm", a.status == 0, "IsPremiumListed", a.img >= 5, "PartnerLogoUrl", portal.get("LogoUrl"), "ImageUrls", imgs, "PreviousPriceValue", a.prev,
        "LastRelevantChangeDateText", DAY.format(a.changed), "IsAddressDistinct", a.street.matches(".*\\d.*"),
        "GeoCoordinates", a.lat == null ? null : ll(a.lat, a.lon), "Partners", List.of(m("Name", portal.get("Name"), "LogoUrl", portal.get("LogoUrl"))));
  }

  Map<String, Object> details(Rq q, Map<String, Object> r) {
    Ad a = byId.get(i(g(r, "AdId")));
    if (a == null || a.status == 2) return m("Header", hdr(20404, q.msg("ad")), "Ad", null);
    views.merge(String.valueOf(a.id), 1, Integer::sum);
    Map<String, Object> o = adBase(q, a), portal = portal(q, a.site);
    List<String> feats = new ArrayList<>();
    for (int k = 0; k < FEAT.length(); k++) if (a.has(FEAT.charAt(k))) feats.add(FEAT_NAMES[k]);
    String addr = a.street + ", " + a.zip + " " + a.town, html = "<p>" + esc(a.title) + "</p><p>" + esc(addr) + "</p>" + (feats.isEmpty() ? "" : "<ul><li>" + String.join("</li><li>", feats) + "</li></ul>");
    boolean land = a.root == 9, park = a.root == 5, privat = "Privat".equals(a.adv);
    double sun = 1500 + (47.8 - a.t.lat) * 400 + a.t.elev * 0.3;
    o.putAll(m("DescriptionHtml", html, "ExtraCosts", a.deal == 10 && a.price != null && !park ? Math.round(a.price * 0.012) * 10 : null, "Stories", a.root == 4 ? 2 : null,
        "LivingSpace", land || park ? null : a.area, "UsefulArea", land ? null : a.area, "BuildingArea", land ? a.area : null, "Floor", a.floor,
        "YearOfConstruction", land ? null : a.year, "CybenoPoints", a.points, "CybenoPrice", a.fair, "SavingPotential", a.saving, "ReleaseDate", ISO.format(a.changed),
        "ChangeDate", ISO.format(a.changed), "Availability", a.avail == null ? null : DAY.format(a.avail), "Features", String.join(", ", feats),
        "CybenoUrl", q.base + "/web/details/" + a.id, "LocationFactors", m("Height", a.t.elev, "SunshineHoursSummer", Math.round(sun * .62), "SunshineHoursWinter", Math.round(sun * .38)),
        "PriceDevelopment", a.prev == null ? null : List.of(m("AdId", a.id, "PriceChangeDate", DAY.format(a.changed.minusDays(12)), "Price", a.prev, "CurrencyID", 1),
            m("AdId", a.id, "PriceChangeDate", DAY.format(a.changed), "Price", a.price, "CurrencyID", 1)),
        "DetailImpressionTrackingUrl", q.base + "/track/impression?adId=" + a.id, "AdViews", views.get(String.valueOf(a.id)),
        "Volume", a.root == 4 && a.area != null ? a.area * 3 : null,
        "MovingServiceUrl", a.deal == 10 ? q.base + "/web/moving?zip=" + a.zip : null,
        "BenecasaServiceUrl", a.deal == 20 ? q.base + "/web/benecasa?adId=" + a.id : null,
        "ContactInformation", m("FormInformation", a.status == 0 ? m("Heading", q.msg("contact"), "ContactSiteId", a.site, "ContactSiteName", portal.get("Name"),
                "DefaultContactMessage", String.format(q.msg("message"), a.title, addr)) : null,
            "AdvertiserContactInformation", m("Heading", q.msg("advertiser"), "Name", privat ? "Privatperson" : a.adv, "Street", privat ? null : "Hauptstrasse " + (a.id % 50 + 1),
                "ZipAndCity", privat ? null : a.t.zip + " " + a.t.name, "Phone", a.tel, "MobilePhone", privat ? "079 " + (100 + a.id % 900) + " 12 34" : null),
            "SourceLinkInformation", m("Heading", q.msg("source"), "SourceLinks", List.of(m("Title", portal.get("Name"), "Url", q.base + "/web/source/" + a.id,
                "RedirectClickTrackingUrl", q.base + "/track/click?adId=" + a.id + "&kind=source"))))));
    return m("Header", ok(), "Ad", o, "GoogleAdManagerTargetingInformation", m("dealtype", List.of(a.deal == 20 ? "buy" : "rent"), "city", List.of(a.town), "adid", List.of(String.valueOf(a.id))),
        "PostFinanceInfo", a.deal == 20 ? m("BannerUrl", q.base + "/web/mortgage?adId=" + a.id, "BannerMobileImageUrl", q.base + "/img/banner/mortgage.png") : null);
  }

  Map<String, Object> portal(Rq q, int id) {
    return portals(q).stream().filter(p -> Objects.equals(i(p.get("Id")), id)).findFirst().orElse(m("Name", null, "LogoUrl", null));
  }

  List<Map<String, Object>> portals(Rq q) {
    return portals.stream().map(o -> m("Name", g(o, "Name"), "Id", g(o, "Id"), "LogoUrl", q.base + "/img/portal/" + g(o, "Id") + ".png", "ShowLogo", g(o, "ShowLogo"))).toList();
  }

  Map<String, Object> settings(Rq q) {
    Map<String, Object> s = m("Header", ok(), "SupportedPortalsReferenceVersion", Math.floorMod(json(portals).hashCode(), 997) + 2);
    for (String k : List.of("SessionDuration", "DoesStuffleAcceptNewAds", "ShowAroundMeTab", "ImageMaxSize", "IsOneClickContactEnabled", "ShowCybenoPoints", "MaxPhotosResultGallery"))
      s.put(k, settings.get(k));
    s.put("AccountGID", isUser(q) ? q.claims.get("sub") : "");
    s.put("GoogleAdManagerSettings", m("ShowMobileAdsResultList", settings.get("ShowMobileAdsResultList"), "ShowMobileAdsDetail", settings.get("ShowMobileAdsDetail")));
    return s;
  }

  // ------------------------------------------------------------------ favourites, alerts, push

  boolean isUser(Rq q) { return q.claims != null && q.claims.get("email") != null; }

  String owner(Rq q, Map<String, Object> r, boolean account) {
    if (account) return "user:" + q.claims.get("sub");
    for (Object v : new Object[]{q.ex.getRequestHeaders().getFirst("DeviceApplicationGUID"), g(g(r, "Header"), "DeviceApplicationGUID"), g(r, "FcmRegistrationID"), g(r, "Token")})
      if (v != null && !v.toString().isBlank()) return "device:" + v;
    return "device:anonymous";
  }

  Map<String, Object> syncFavorites(Rq q, Map<String, Object> r) {
    boolean account = String.valueOf(g(r, "SynchronizationType")).matches("MyCybeno|1"), compact = String.valueOf(g(r, "ResponseType")).matches("Compact|1");
    if (account && !isUser(q)) return m("Header", hdr(20800, q.msg("session")));
    LinkedHashMap<Integer, Long> store = favs.computeIfAbsent(owner(q, r, account), k -> new LinkedHashMap<>());
    List<Object> modified = new ArrayList<>(), complete = new ArrayList<>();
    synchronized (store) {
      for (Object f : L(g(r, "FavoriteList"))) {
        Integer id = i(g(f, "ReferenceId"));
        Ad a = byId.get(id);
        String sent = s(g(f, "Status")), now = a == null || a.status == 2 ? "Deleted" : a.status == 0 ? "Active" : "Inactive";
        if (id == null) continue;
        if ("Deleted".equals(sent) || now.equals("Deleted")) store.remove(id);
        else store.putIfAbsent(id, System.nanoTime());
        if (!now.equals(sent) && !"Deleted".equals(sent)) modified.add(m("ReferenceId", id, "Status", now));
      }
      List<Map.Entry<Integer, Long>> order = new ArrayList<>(store.entrySet());
      order.sort(Map.Entry.<Integer, Long>comparingByValue().reversed());
      int k = order.size();
      for (var e : order) {
        Ad a = byId.get(e.getKey());
        complete.add(m("ReferenceId", a.id, "Status", a.status == 0 ? "Active" : "Inactive", "Ad", compact ? null : adBase(q, a), "IsLocal", !account, "Synched", true, "Order", --k));
      }
    }
    return m("Header", ok(), "FavoriteModifiedList", modified, "FavoriteCompleteList", complete);
  }

  Map<String, Object> syncSubscriptions(Rq q, Map<String, Object> r) {
    boolean account = t(g(r, "IsSynchronized")), compact = String.valueOf(g(r, "ResponseType")).matches("Compact|1");
    if (account && !isUser(q)) return m("Header", hdr(20800, q.msg("session")));
    LinkedHashMap<String, Map<String, Object>> store = subs.computeIfAbsent(owner(q, r, account), k -> new LinkedHashMap<>());
    List<Map<String, Object>> touched = new ArrayList<>(), out = new ArrayList<>();
    synchronized (store) {
      for (Object o : L(g(r, "SearchSubscriptionList"))) {
        Map<String, Object> ss = new LinkedHashMap<>(M(o));
        String mobile = s(g(ss, "SearchSubscriptionMobileGID")), gid = s(g(ss, "SearchSubscriptionActivityGID"));
        if (gid == null || gid.isBlank()) gid = store.values().stream().filter(x -> mobile != null && mobile.equals(x.get("SearchSubscriptionMobileGID")))
            .map(x -> s(x.get("SearchSubscriptionActivityGID"))).findFirst().orElse(UUID.randomUUID().toString());
        Map<String, Object> old = store.get(gid), info = new LinkedHashMap<>(or(M(g(ss, "Information")), Map.of()));
        if (ss.get("SearchCriteria") == null) {
          if (old == null) return m("Header", hdr(20400, q.msg("field") + "SearchCriteria"));
          ss.put("SearchCriteria", old.get("SearchCriteria"));
        }
        int status = or(i(g(ss, "Status")), 0);
        if (account && z(info.get("EmailAddress")).isBlank()) info.put("EmailAddress", q.claims.get("email"));
        if (info.get("LastViewDate") == null && old != null) info.put("LastViewDate", g(old.get("Information"), "LastViewDate"));
        ss.putAll(m("SearchSubscriptionActivityGID", gid, "Status", status, "MobileStatus", 0, "MobileMessage", null, "Information", info));
        if (status == 2) store.remove(gid);
        else { store.put(gid, ss); subsSeen.putIfAbsent(gid, now()); }
        touched.add(ss);
      }
      for (Map<String, Object> ss : compact ? touched : new ArrayList<>(store.values())) {
        Map<String, Object> c = new LinkedHashMap<>(ss), info = new LinkedHashMap<>(M(ss.get("Information")));
        LocalDateTime since = dateTime(s(info.get("LastViewDate")));
        LocalDateTime from = since != null ? since : subsSeen.getOrDefault(s(ss.get("SearchSubscriptionActivityGID")), now()).minusDays(7);
        long count = 0;
        if (!Objects.equals(ss.get("Status"), 2)) try { count = search(M(ss.get("SearchCriteria"))).list.stream().filter(a -> a.changed.isAfter(from)).count(); } catch (Bad ignored) {}
        info.put("NewAdCount", count);
        c.put("Information", info);
        out.add(c);
      }
    }
    return m("Header", ok(), "SearchSubscriptionList", out);
  }

  Map<String, Object> lastViewDate(Rq q, Map<String, Object> r) {
    String when = s(g(r, "LastViewDate"));
    if (dateTime(when) == null) return m("Header", hdr(20400, q.msg("field") + "LastViewDate"));
    Map<String, Object> ss = findSubscription(s(g(r, "SearchSubscriptionActivityGID")));
    if (ss == null) return m("Header", hdr(20404, q.msg("subscription")));
    synchronized (ss) {
      Map<String, Object> info = new LinkedHashMap<>(or(M(ss.get("Information")), Map.of()));
      info.put("LastViewDate", when);
      ss.put("Information", info);
    }
    return m("Header", ok());
  }

  Map<String, Object> updateToken(Rq q, Map<String, Object> r) {
    String token = s(g(r, "Token"));
    if (token == null || token.isBlank()) return m("Header", hdr(20400, q.msg("field") + "Token"));
    pushTokens.put(owner(q, m(), false).replace("device:anonymous", "token:" + token), m("Token", token, "FcmRegistrationID", g(r, "FcmRegistrationID"),
        "IsSandbox", g(r, "IsSandbox"), "SupportedActions", g(r, "SupportedActions"), "User", isUser(q) ? q.claims.get("sub") : null, "Updated", ISO.format(now())));
    return m("Header", ok());
  }

  // ------------------------------------------------------------------ contact, Valuu

  Map<String, Object> contact(Rq q) {
    Map<String, Object> b = M(parse(q.body)), u = M(g(b, "UserInformation"));
    if (b == null) throw new Bad(400, "Body missing");
    Ad a = byId.get(i(g(b, "AdId")));
    Integer type = i(g(b, "Type"));
    String email = z(g(u, "Email")).trim(), zip = z(g(u, "Zip")), phone = z(g(u, "PhoneNumber")), bad = null;
    if (a == null || a.status != 0) return m("Header", hdr(20404, q.msg("ad")), "TransactionGuid", "");
    if (!EMAIL.matcher(email).matches()) return m("Header", hdr(20422, q.msg("email")), "TransactionGuid", "");
    for (String f : List.of("FirstName", "LastName", "Message")) if (bad == null && z(g(u, f)).isBlank()) bad = f;
    if (bad == null && !phone.isBlank() && !phone.matches("[+0-9 ()/.-]{6,20}")) bad = "PhoneNumber";
    if (bad == null && !zip.isBlank() && !zip.trim().matches("\\d{4}")) bad = "Zip";
    if (bad == null && !Objects.equals(type, a.deal == 20 ? 2 : 1)) bad = "Type";
    if (bad != null) return m("Header", hdr(20422, q.msg("field") + bad), "TransactionGuid", "");
    String tx = UUID.randomUUID().toString();
    if (g(b, "NewsletterDOI") != null) newsletter.put(email.toLowerCase(Locale.ROOT), g(b, "NewsletterDOI"));
    contacts.add(m("TransactionGuid", tx, "AdId", a.id, "Type", type, "UserInformation", u, "NewsletterDOI", g(b, "NewsletterDOI"), "Advertiser", a.adv, "Received", ISO.format(now())));
    return m("Header", ok(), "TransactionGuid", tx);
  }

  Map<String, Object> valuu(Rq q) {
    Map<String, Object> b = M(parse(q.body));
    Integer price = i(g(b, "purchasePrice")), assets = i(g(b, "totalAssets")), income = i(g(b, "totalIncome"));
    if (price == null || price <= 0 || assets == null || assets < 0 || income == null || income < 0) throw new Bad(400, "purchasePrice, totalAssets and totalIncome are required");
    double loan = Math.max(0, price - assets), ltv = loan / price, upkeep = price * 0.01 + Math.max(0, loan - price * 2 / 3.0) / 15, afford = income == 0 ? 999 : (loan * 0.05 + upkeep) / income * 100;
    int potential = 0;
    for (int lo = 0, hi = 20_000_000; lo <= hi; ) {
      int mid = (lo + hi) / 2;
      double l = Math.max(0, mid - assets);
      if (assets >= mid * 0.2 && l * 0.05 + mid * 0.01 + Math.max(0, l - mid * 2 / 3.0) / 15 <= income / 3.0) { potential = mid; lo = mid + 1; } else hi = mid - 1;
    }
    String state = price < 150_000 || price > 9_999_999 ? "neutral" : assets < price * 0.2 || afford > 38 ? "negative" : afford > 33 ? "neutral" : "positive";
    String[] lenders = {"CantonalBank", "RegionalBank", "UniversalBank", "PensionFund", "Insurance"}, keys = {"response3Year", "response5Year", "response10Year", "response15Year", "responseFlex"};
    double[] off = {0, 0.05, 0.12, -0.08, -0.03}, base = {1.45, 1.55, 1.75, 1.95, 1.25};
    double risk = (ltv > 2 / 3.0 ? 0.12 : 0) - (ltv < 0.5 ? 0.05 : 0), bestFix = 99, bestAll = 99;
    Map<String, Object> offers = new LinkedHashMap<>();
    List<Object> best = new ArrayList<>();
    int count = 0;
    for (int p = 0; p < 5; p++) {
      List<Object> l = new ArrayList<>();
      double min = 99;
      for (int k = 0; k < lenders.length; k++) {
        if (ltv > 0.75 && k == 3) continue; // pension funds lend up to 75%
        double rate = Math.round((base[p] + off[k] + risk) * 100) / 100.0;
        l.add(m("totalInterestRate", rate, "lenderSubType", lenders[k]));
        min = Math.min(min, rate);
        count++;
      }
      offers.put(keys[p], l);
      best.add(m("productType", p == 4 ? "FLEX" : "FIXED", "term", new int[]{3, 5, 10, 15, 3}[p], "interestRate", min));
      if (p < 4) bestFix = Math.min(bestFix, min);
      bestAll = Math.min(bestAll, min);
    }
    long interest = Math.round(loan * bestAll / 1200);
    Map<String, Object> all = m("bestResponseOverall", state.equals("negative") ? null : m("affordability", Math.round(afford * 10) / 10.0, "grossLoanToValueRatio", Math.round(ltv * 1000) / 10.0,
        "monthlyCostsTotal", interest + Math.round(upkeep / 12), "monthlyInterestCosts", interest), "numberOfOffers", m("getOffersResult", state, "totalOfferCount", state.equals("negative") ? 0 : count));
    all.putAll(offers);
    return m("calculationParameters", m("purchasePrice", price), "valuuBestInterestRate", m("bestResponseOverall", m("bestInterestRateOverall", bestAll), "response", best),
        "buyingPotential", m("estimatedBuyingPotential", potential), "offers", all, "monthlyLowestInterestsCostsFix", Math.round(loan * bestFix / 1200),
        "keysTextsexts", List.of(m("field", "link.generic.button.goToValuu", "message", q.base + "/valuu/offer?price=" + price + "&zip=" + z(g(b, "zipCode"))),
            m("field", "link.calculator.financial.mortgageMainPage", "message", q.base + "/valuu/mortgage")));
  }

  // ------------------------------------------------------------------ identity server

  Map<String, Object> discovery(Rq q, String issuer) {
    String c = q.base + ID + "/connect/";
    return m("issuer", issuer, "authorization_endpoint", c + "authorize", "token_endpoint", c + "token", "userinfo_endpoint", c + "userinfo", "end_session_endpoint", c + "endsession",
        "jwks_uri", q.base + ID + "/.well-known/jwks", "response_types_supported", List.of("code"), "subject_types_supported", List.of("public"),
        "id_token_signing_alg_values_supported", List.of("HS256"), "code_challenge_methods_supported", List.of("S256", "plain"));
  }

  int identity(Rq q, String p) {
    Map<String, Object> u = M(auth.get("user"));
    switch (p) {
      case "/.well-known/jwks": return sendJson(q.ex, 200, m("keys", List.of()));
      case "/connect/authorize": return authorize(q);
      case "/connect/token": if (q.method.equals("POST")) return token(q); throw new Bad(405, "POST required");
      case "/connect/userinfo":
        if (!isUser(q)) return unauthorized(q);
        return sendJson(q.ex, 200, m("sub", u.get("sub"), "email", u.get("email"), "email_verified", true, "given_name", u.get("given_name"),
            "family_name", u.get("family_name"), "name", u.get("given_name") + " " + u.get("family_name")));
      case "/connect/endsession":
        Map<String, Object> c = verify(z(q.q.get("id_token_hint")), "id");
        if (c != null) revoked.add(s(c.get("sid")));
        String back = q.q.get("post_logout_redirect_uri");
        // The post_logout_redirect_uri is followed whatever it is, and also when id_token_hint is
        // missing or fails to verify. OpenID Connect RP-Initiated Logout instead redirects only to
        // a URI registered for the client that the hint names.
        if (back != null) return redirect(q, back + (q.q.get("state") == null ? "" : (back.contains("?") ? "&" : "?") + "state=" + enc(q.q.get("state"))));
        return send(q.ex, 200, "text/html; charset=utf-8", "<!doctype html><h1>Signed out</h1>".getBytes(UTF_8));
      case "/api/account":
        if (!q.method.equals("DELETE") && !q.method.equals("POST")) throw new Bad(405, "DELETE required");
        if (!isUser(q)) return unauthorized(q);
        String sub = s(q.claims.get("sub"));
        favs.remove("user:" + sub);
        subs.remove("user:" + sub);
        revoked.addAll(sessions.getOrDefault(sub, Set.of()));
        revoked.add(s(q.claims.get("sid")));
        deletedAccounts.add(m("Sub", sub, "Email", q.claims.get("email"), "Language", Objects.toString(q.q.get("language"), q.lang), "Deleted", ISO.format(now())));
        return sendJson(q.ex, 200, m("Header", ok()));
      default: throw new Bad(404, "Unknown identity endpoint " + p);
    }
  }

  /**
   * Issues a code at once for the single user in listings.json's auth.user, with no sign-in page.
   * An OpenID Connect authorization endpoint first authenticates the end user before it redirects
   * with a code.
   */
  int authorize(Rq q) {
    Map<String, String> a = q.q;
    String client = a.get("client_id"), back = a.get("redirect_uri"), state = a.get("state");
    if (client == null || !M(auth.get("clients")).containsKey(client)) throw new Bad(400, "invalid_client: unknown client_id " + client);
    // Any redirect_uri that has a scheme is accepted here, since auth.clients maps only a client
    // id to its secret. An OpenID Connect server accepts only redirect URIs registered for that
    // client.
    if (back == null || !back.matches("[a-zA-Z][a-zA-Z0-9+.-]*:.+")) throw new Bad(400, "invalid_request: redirect_uri missing or invalid");
    String to = back + (back.contains("?") ? "&" : "?"), st = state == null ? "" : "&state=" + enc(state), hint = a.get("login_hint");
    if (!"code".equals(a.get("response_type"))) return redirect(q, to + "error=unsupported_response_type" + st);
    // OpenID Connect treats login_hint only as a hint for the sign-in page. Here it must equal
    // auth.user's e-mail, ignoring case, or the redirect carries error=access_denied.
    if (hint != null && !hint.isBlank() && !hint.equalsIgnoreCase(s(g(auth.get("user"), "email")))) return redirect(q, to + "error=access_denied" + st);
    String code = UUID.randomUUID().toString().replace("-", "");
    codes.put(code, new Object[]{client, back, Objects.toString(a.get("scope"), "openid"), a.get("nonce"), a.get("code_challenge"), a.get("code_challenge_method"), System.currentTimeMillis() + 600_000});
    return redirect(q, to + "code=" + code + st);
  }

  /**
   * The client is authenticated only by client_id and client_secret in the form body, and a
   * missing secret gives invalid_client. An OAuth 2.0 token endpoint must also accept the secret
   * in an Authorization: Basic header, which is not read here. It also lets a public client
   * exchange a code with its client_id alone.
   */
  int token(Rq q) {
    Map<String, String> f = form(q.body);
    String client = f.get("client_id"), secret = f.get("client_secret");
    if (client == null || secret == null || !secret.equals(M(auth.get("clients")).get(client))) return oauthError(q, 401, "invalid_client", "unknown client or wrong secret");
    String grant = z(f.get("grant_type")), sub, scope, sid = null, nonce = null;
    switch (grant) {
      case "authorization_code" -> {
        Object[] c = codes.remove(z(f.get("code")));
        if (c == null || (long) c[6] < System.currentTimeMillis() || !client.equals(c[0]) || !c[1].equals(f.get("redirect_uri"))) return oauthError(q, 400, "invalid_grant", "unknown or expired code, or other client or redirect_uri");
        String v = z(f.get("code_verifier"));
        if (c[4] != null && !c[4].equals("S256".equals(c[5]) ? b64(sha(v)) : v)) return oauthError(q, 400, "invalid_grant", "PKCE verification failed");
        sub = s(g(auth.get("user"), "sub"));
        scope = (String) c[2];
        nonce = (String) c[3];
        sessions.computeIfAbsent(sub, k -> ConcurrentHashMap.newKeySet()).add(sid = UUID.randomUUID().toString());
      }
      case "refresh_token" -> {
        Map<String, Object> rt = verify(z(f.get("refresh_token")), "refresh");
        if (rt == null || !client.equals(rt.get("client_id"))) return oauthError(q, 400, "invalid_grant", "refresh token invalid, expired or revoked");
        sub = s(rt.get("sub"));
        scope = s(rt.get("scope"));
        sid = s(rt.get("sid"));
      }
      case "client_credentials" -> {
        sub = client;
        scope = Objects.toString(f.get("scope"), "cybeno-native-app");
      }
      default -> { return oauthError(q, 400, "unsupported_grant_type", grant); }
    }
    long now = System.currentTimeMillis() / 1000;
    String iss = q.base + ID;
    Map<String, Object> u = M(auth.get("user")), at = m("iss", iss, "sub", sub, "aud", client, "client_id", client, "scope", scope, "sid", sid, "typ", "access", "iat", now, "exp", now + 3600,
        "jti", UUID.randomUUID().toString()), out = m("access_token", null, "token_type", "Bearer", "expires_in", 3600, "scope", scope);
    if (sid != null) {
      at.putAll(m("email", u.get("email"), "name", u.get("given_name") + " " + u.get("family_name")));
      out.put("refresh_token", jwt(m("sub", sub, "client_id", client, "scope", scope, "sid", sid, "typ", "refresh", "iat", now, "exp", now + 30 * 86400, "jti", UUID.randomUUID().toString())));
      // An id_token is returned only when the issuer URL starts with https or auth.idTokenOverHttp
      // is true. An OpenID Connect token endpoint returns one for each authorization-code exchange
      // whose scope includes openid.
      if (scope.contains("openid") && (iss.startsWith("https:") || t(auth.get("idTokenOverHttp"))))
        out.put("id_token", jwt(m("iss", iss, "sub", sub, "aud", client, "iat", now, "exp", now + 3600, "nonce", nonce, "sid", sid, "typ", "id", "email", u.get("email"))));
    }
    out.put("access_token", jwt(at));
    q.ex.getResponseHeaders().set("Cache-Control", "no-store");
    return sendJson(q.ex, 200, out);
  }

  int oauthError(Rq q, int code, String err, String desc) { return sendJson(q.ex, code, m("error", err, "error_description", desc)); }

  /**
   * Every token, the ID token included, is signed with HS256 under key, a SHA-256 of
   * listings.json's text. In OpenID Connect an HS256 ID token is signed with the client's secret,
   * so a client that checks the signature with its secret cannot match it. The jwks endpoint also
   * returns no keys to check it with.
   */
  String jwt(Map<String, Object> claims) {
    String hp = b64(json(m("alg", "HS256", "typ", "JWT")).getBytes(UTF_8)) + "." + b64(json(claims).getBytes(UTF_8));
    return hp + "." + b64(hmac(hp));
  }

  Map<String, Object> verify(String tok, String typ) {
    String[] p = tok.split("\\.");
    try {
      if (p.length != 3 || !MessageDigest.isEqual(b64(hmac(p[0] + "." + p[1])).getBytes(US_ASCII), p[2].getBytes(US_ASCII))) return null;
      Map<String, Object> c = M(parse(new String(Base64.getUrlDecoder().decode(p[1]), UTF_8)));
      return typ.equals(c.get("typ")) && (typ.equals("id") || n(c.get("exp")) >= System.currentTimeMillis() / 1000) && !revoked.contains(z(c.get("sid"))) ? c : null;
    } catch (RuntimeException e) { return null; }
  }

  byte[] hmac(String s) {
    try {
      Mac mac = Mac.getInstance("HmacSHA256");
      mac.init(new SecretKeySpec(key, "HmacSHA256"));
      return mac.doFinal(s.getBytes(US_ASCII));
    } catch (Exception e) { throw new IllegalStateException(e); }
  }

  // ------------------------------------------------------------------ HTTP and value helpers

  static byte[] png(int w, int h, int rgb) {
    try {
      byte[] row = new byte[1 + w * 3];
      for (int x = 0; x < w; x++) { row[1 + x * 3] = (byte) (rgb >> 16); row[2 + x * 3] = (byte) (rgb >> 8); row[3 + x * 3] = (byte) rgb; }
      ByteArrayOutputStream raw = new ByteArrayOutputStream(), out = new ByteArrayOutputStream();
      try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) { for (int y = 0; y < h; y++) z.write(row); }
      out.write(new byte[]{(byte) 137, 80, 78, 71, 13, 10, 26, 10});
      chunk(out, "IHDR", new byte[]{(byte) (w >> 24), (byte) (w >> 16), (byte) (w >> 8), (byte) w, (byte) (h >> 24), (byte) (h >> 16), (byte) (h >> 8), (byte) h, 8, 2, 0, 0, 0});
      chunk(out, "IDAT", raw.toByteArray());
      chunk(out, "IEND", new byte[0]);
      return out.toByteArray();
    } catch (IOException e) { throw new UncheckedIOException(e); }
  }

  static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
    DataOutputStream d = new DataOutputStream(out);
    CRC32 crc = new CRC32();
    crc.update(type.getBytes(US_ASCII));
    crc.update(data);
    d.writeInt(data.length);
    d.writeBytes(type);
    d.write(data);
    d.writeInt((int) crc.getValue());
  }

  static int send(HttpExchange ex, int code, String type, byte[] body) {
    try {
      ex.getResponseHeaders().set("Content-Type", type);
      ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
      if (body.length > 0) ex.getResponseBody().write(body);
    } catch (IOException e) { throw new UncheckedIOException(e); }
    return code;
  }

  static int sendJson(HttpExchange ex, int code, Object o) { return send(ex, code, "application/json; charset=utf-8", json(o).getBytes(UTF_8)); }

  static int redirect(Rq q, String to) {
    q.ex.getResponseHeaders().set("Location", to);
    return send(q.ex, 302, "text/plain", new byte[0]);
  }

  static Map<String, String> form(String raw) {
    Map<String, String> m = new LinkedHashMap<>();
    for (String kv : raw == null ? new String[0] : raw.split("&")) {
      int e = kv.indexOf('=');
      if (!kv.isEmpty()) m.put(URLDecoder.decode(e < 0 ? kv : kv.substring(0, e), UTF_8), e < 0 ? "" : URLDecoder.decode(kv.substring(e + 1), UTF_8));
    }
    return m;
  }

  static String enc(String s) { return URLEncoder.encode(s, UTF_8).replace("+", "%20"); }

  static String esc(String s) { return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;"); }

  static String b64(byte[] b) { return Base64.getUrlEncoder().withoutPadding().encodeToString(b); }

  static byte[] sha(String s) {
    try { return MessageDigest.getInstance("SHA-256").digest(s.getBytes(UTF_8)); } catch (Exception e) { throw new IllegalStateException(e); }
  }

  static Map<String, Object> hdr(int code, String msg) { return m("StatusCode", code, "DebugMessage", code == 0 ? null : msg, "StatusMessage", code == 0 ? null : msg); }

  static Map<String, Object> ok() { return hdr(0, null); }

  static Map<String, Object> ll(double lat, double lon) { return m("Latitude", lat, "Longitude", lon); }

  static Map<String, Object> m(Object... kv) {
    Map<String, Object> r = new LinkedHashMap<>();
    for (int k = 0; k < kv.length; k += 2) r.put((String) kv[k], kv[k + 1]);
    return r;
  }

  static String lang(String l) { return l.equalsIgnoreCase("de") ? "de" : "en"; }

  @SuppressWarnings("unchecked")
  static Map<String, Object> M(Object o) { return o instanceof Map ? (Map<String, Object>) o : null; }

  @SuppressWarnings("unchecked")
  static List<Object> L(Object o) { return o instanceof List ? (List<Object>) o : List.of(); }

  static Object g(Object o, String k) {
    Map<String, Object> m = M(o);
    if (m == null || m.get(k) != null) return m == null ? null : m.get(k);
    return m.entrySet().stream().filter(e -> k.equalsIgnoreCase(e.getKey())).map(Map.Entry::getValue).filter(Objects::nonNull).findFirst().orElse(null);
  }

  static <T> T or(T a, T b) { return a != null ? a : b; }

  static String s(Object o) { return o == null ? null : o.toString(); }

  static String z(Object o) { return o == null ? "" : o.toString(); }

  static Double dn(Object o) {
    if (o instanceof Number x) return x.doubleValue();
    try { return o == null || o.toString().isBlank() ? null : Double.valueOf(o.toString().trim()); } catch (NumberFormatException e) { return null; }
  }

  static double n(Object o) {
    if (dn(o) == null) throw new Bad(400, "Number expected, got " + o);
    return dn(o);
  }

  static Integer i(Object o) { return dn(o) == null ? null : (int) Math.round(dn(o)); }

  static boolean t(Object o) { return Boolean.TRUE.equals(o) || "true".equalsIgnoreCase(String.valueOf(o)); }

  static List<Integer> ints(Object o) { return L(o).stream().map(StubServer::i).filter(Objects::nonNull).toList(); }

  static int clamp(int v, int lo, int hi) { return Math.max(lo, Math.min(hi, v)); }

  static String norm(String s) {
    return Normalizer.normalize(s.toLowerCase(Locale.ROOT), Normalizer.Form.NFD).replaceAll("\\p{M}", "")
        .replace("ae", "a").replace("oe", "o").replace("ue", "u").replaceAll("[^a-z0-9]+", " ").trim();
  }

  static double km(double a, double b, double c, double d) {
    double p = Math.toRadians(c - a) / 2, q = Math.toRadians(d - b) / 2;
    return 12742 * Math.asin(Math.sqrt(Math.sin(p) * Math.sin(p) + Math.cos(Math.toRadians(a)) * Math.cos(Math.toRadians(c)) * Math.sin(q) * Math.sin(q)));
  }

  static LocalDateTime dateTime(String s) {
    if (s == null || s.isBlank()) return null;
    try { return OffsetDateTime.parse(s.trim()).withOffsetSameInstant(ZoneOffset.UTC).toLocalDateTime(); } catch (Exception ignored) {}
    String c = s.trim().replaceFirst("(:\\d\\d)\\.\\d+", "$1").replaceFirst("Z$", "");
    for (String f : new String[]{"yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "dd.MM.yyyy HH:mm:ss", "dd.MM.yyyy HH:mm", "yyyy-MM-dd", "dd.MM.yyyy"})
      try { return f.length() > 10 ? LocalDateTime.parse(c, DateTimeFormatter.ofPattern(f)) : LocalDate.parse(c, DateTimeFormatter.ofPattern(f)).atStartOfDay(); } catch (Exception ignored) {}
    return null;
  }

  static LocalDateTime now() { return LocalDateTime.now(ZoneOffset.UTC).withNano(0); }

  static LocalDate date(String s) { return dateTime(s) == null ? null : dateTime(s).toLocalDate(); }

  // ------------------------------------------------------------------ JSON

  static String json(Object o) { StringBuilder b = new StringBuilder(); w(b, o); return b.toString(); }

  static void w(StringBuilder b, Object o) {
    if (o instanceof Double || o instanceof Float) {
      double v = ((Number) o).doubleValue();
      b.append(v == Math.rint(v) && Math.abs(v) < 1e15 ? String.valueOf((long) v) : String.valueOf(v));
    } else if (o == null || o instanceof Number || o instanceof Boolean) b.append(o);
    else if (o instanceof Map<?, ?> m) {
      b.append('{');
      for (var e : m.entrySet()) { if (b.charAt(b.length() - 1) != '{') b.append(','); str(b, String.valueOf(e.getKey())); b.append(':'); w(b, e.getValue()); }
      b.append('}');
    } else if (o instanceof Collection<?> c) {
      b.append('[');
      for (Object x : c) { if (b.charAt(b.length() - 1) != '[') b.append(','); w(b, x); }
      b.append(']');
    } else str(b, o.toString());
  }

  static void str(StringBuilder b, String s) {
    b.append('"');
    for (char c : s.toCharArray())
      if (c == '"' || c == '\\') b.append('\\').append(c);
      else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
      else b.append(c);
    b.append('"');
  }

  static Object parse(String s) {
    if (s == null || s.isBlank()) return null;
    int[] at = {0};
    try {
      Object v = val(s, at);
      if (s.substring(at[0]).isBlank()) return v;
    } catch (IndexOutOfBoundsException | NumberFormatException e) { /* reported below */ }
    throw new Bad(400, "Malformed JSON near " + at[0]);
  }

  static Object val(String s, int[] at) {
    while (Character.isWhitespace(s.charAt(at[0]))) at[0]++;
    char c = s.charAt(at[0]++);
    if (c == '{' || c == '[') {
      Map<String, Object> m = new LinkedHashMap<>();
      List<Object> l = new ArrayList<>();
      char end = c == '{' ? '}' : ']';
      while (true) {
        while (Character.isWhitespace(s.charAt(at[0]))) at[0]++;
        if (s.charAt(at[0]) == end && m.isEmpty() && l.isEmpty()) { at[0]++; break; }
        if (c == '{') {
          Object k = val(s, at);
          while (Character.isWhitespace(s.charAt(at[0]))) at[0]++;
          if (s.charAt(at[0]++) != ':' || !(k instanceof String)) throw new Bad(400, "Malformed JSON near " + at[0]);
          m.put((String) k, val(s, at));
        } else l.add(val(s, at));
        while (Character.isWhitespace(s.charAt(at[0]))) at[0]++;
        char sep = s.charAt(at[0]++);
        if (sep == end) break;
        if (sep != ',') throw new Bad(400, "Malformed JSON near " + at[0]);
      }
      return c == '{' ? m : l;
    }
    if (c == '"') {
      StringBuilder b = new StringBuilder();
      for (char x; (x = s.charAt(at[0]++)) != '"'; ) {
        if (x != '\\') { b.append(x); continue; }
        char e = s.charAt(at[0]++);
        int k = "nrtbf".indexOf(e);
        if (e == 'u') { b.append((char) Integer.parseInt(s.substring(at[0], at[0] + 4), 16)); at[0] += 4; }
        else b.append(k >= 0 ? "\n\r\t\b\f".charAt(k) : e);
      }
      return b.toString();
    }
    int st = --at[0];
    for (String lit : new String[]{"true", "false", "null"}) if (s.startsWith(lit, st)) { at[0] += lit.length(); return lit.equals("null") ? null : lit.equals("true"); }
    while (at[0] < s.length() && "+-0123456789.eE".indexOf(s.charAt(at[0])) >= 0) at[0]++;
    String num = s.substring(st, at[0]);
    return num.matches("-?\\d{1,18}") ? (Object) Long.parseLong(num) : (Object) Double.parseDouble(num);
  }
}
