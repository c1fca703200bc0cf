/*
 * Local stand-in for the shop's backends (app server, search service, review service): products,
 * product detail pages, stores, categories, price and availability, URL mapping, search, facets,
 * suggestions and reviews, all computed from the catalogue in Shop.
 */
package stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubs.server.Http.ApiError;
import stubs.server.Http.Req;
import stubs.server.Http.Res;
import stubs.server.Shop.Product;

import static stubs.server.Http.ok;
import static stubs.server.Http.rest;
import static stubs.server.Json.a;
import static stubs.server.Json.money;
import static stubs.server.Json.o;

final class CatalogRoutes {
    private static final Pattern PRODUCT_PAGE = Pattern.compile("^/p/(?:.*-)?(\\d{6})(?:\\.html)?$");
    private static final Pattern CATEGORY_PAGE = Pattern.compile("^/c/([a-z0-9-]+)(?:\\.html)?$");
    /** Buckets a term facet shows in a search answer; the facet call gives all of them. */
    private static final int FACET_PREVIEW = 5;

    private final Shop shop;
    /** Queries searched with hits, offered back as search-term suggestions (requests run under the shop's lock). */
    private final Set<String> searchLog = new LinkedHashSet<>();

    CatalogRoutes(Shop shop) {
        this.shop = shop;
    }

    Res api(Req r) {
        if (r.is("GET", "1/products/ean=*")) {
            for (Product p : shop.products.values()) {
                if (p.ean.equals(r.arg(0).trim())) {
                    return ok(r, shop.productJson(p, r.country));
                }
            }
            throw new ApiError(404, "Zur EAN " + r.arg(0) + " wurde kein Artikel gefunden.");
        } else if (r.is("GET", "1/products/*/accessories/*")) {
            Product p = shop.product(r.arg(0));
            String type = accessoryType(r.arg(1));
            ArrayNode list = Json.M.createArrayNode();
            p.accessories.getOrDefault(type, new ArrayList<>()).forEach(n -> list.add(shop.productJson(shop.product(n), r.country)));
            return ok(r, list);
        } else if (r.is("GET", "1/products/*")) {
            if (!r.cookies.containsKey("ccp_csls")) {
                // the web shop's last-seen cookie (Base64 JSON, the list as a string); the app keeps it up to date
                r.setCookies.add("ccp_csls=" + Base64.getEncoder().encodeToString("{\"last-seen-products\":\"[]\"}"
                        .getBytes(StandardCharsets.UTF_8)) + "; Path=/");
            }
            return ok(r, shop.productJson(shop.product(r.arg(0)), r.country));
        } else if (r.is("GET", "1/content/product")) {
            return ok(r, productPage(r, shop.product(r.q("productNumber")), r.q("storeId")));
        } else if (r.is("GET", "1/urls/*")) {
            return ok(r, urlMapping(r, r.arg(0)));
        } else if (r.is("GET", "1/stores")) {
            ArrayNode list = Json.M.createArrayNode();
            shop.stores.values().forEach(s -> list.add(shop.storeJson(s)));
            return ok(r, list);
        } else if (r.is("GET", "1/stores/*")) {
            return ok(r, shop.storeJson(shop.store(r.arg(0))));
        } else if (r.is("GET", "1/categories")) {
            ArrayNode list = Json.M.createArrayNode();
            shop.categories.values().stream().filter(c -> c.parent == null).forEach(c -> list.add(categoryNode(c, "top")));
            return rest(200, list);
        } else if (r.is("GET", "1/categories/*")) {
            Shop.Category c = shop.categories.get(r.arg(0));
            if (c == null) {
                throw new ApiError(404, "Unbekannte Kategorie " + r.arg(0));
            }
            return rest(200, a(categoryNode(c, c.parent == null ? "top" : "categories")));
        } else if (r.is("GET", "2/priceandavailability/list")) {
            return rest(200, priceAndAvailability(r.q("product[]")));
        } else if (r.is("POST", "1/availabilitytranslation")) {
            return rest(200, translations(r.body == null ? null : r.body.get("availabilities")));
        }
        return null;
    }

    /** The accessory type of a URL segment, whatever its spelling ("SPARE_PARTS", "spare-parts"...). */
    private static String accessoryType(String segment) {
        String k = segment.toUpperCase(Locale.ROOT).replaceAll("[^A-Z]", "");
        for (String t : new String[] {"ADDITIONAL", "ESSENTIAL", "TUNING_PARTS", "SPARE_PARTS"}) {
            if (t.replace("_", "").equals(k)) {
                return t;
            }
        }
        throw new ApiError(404, "Unbekannte Zubehörart " + segment);
    }

    // ---- product detail page --------------------------------------------------------------------

    private ArrayNode productPage(Req r, Product p, String storeId) {
        Shop.Store store = storeId.isEmpty() ? null : shop.store(storeId);
        Shop.User u = shop.user(r.session);
        ArrayNode images = Json.M.createArrayNode();
        for (int i = 1; i <= Math.max(1, p.images); i++) {
            images.add(Shop.image(p, i));
        }
        boolean eek = p.energyClass != null;
        ObjectNode product = o("resourceType", "product", "productNumber", p.number, "title", p.title, "brand", p.brand,
                "ean", p.ean, "description", p.description, "deliveryHintLabel", "Lieferung",
                "deliveryHint", p.stock > 0 ? "Bestellen Sie heute, erhalten Sie Ihre Ware in 1-2 Werktagen." : "",
                "isEnergyEfficiencyAvailable", eek, "energyEfficiencyClass", p.energyClass,
                "energyEfficiencyTitle", eek ? "Energieeffizienzklasse " + p.energyClass : null,
                "energyEfficiencyLabelUrl", eek ? Shop.WEB + "/images/energy/label-" + p.number + ".png" : null,
                "energyEfficiencySymbolUrl", eek ? Shop.WEB + "/images/energy/class-" + p.energyClass + ".png" : null,
                "isExtendedWarrantyAvailable", p.warrantyPrice > 0, "imageUrls", images, "thumbnailUrl", Shop.thumb(p),
                "variants", shop.variants(p, r.country), "isVariant", p.variantGroup != null,
                "availability", store == null ? Shop.availability(p) : shop.storeAvailability(p, store),
                "productUrl", Shop.productUrl(p, r.country), "localizedBaseUnit", p.baseUnit, "symbolImageUrls", a(),
                "addToWishListLabel", "Auf den Merkzettel",
                "addToWishListIndicator", u != null && u.wish.entries.stream().anyMatch(e -> e.product.equals(p.number)),
                "rating", p.rating, "numberOfRatings", p.ratings, "prices", Shop.unitPrices(p), "highlights", p.highlights,
                "hasAlternativePackageUnits", false, "alternativePackageUnits", a(), "alternativePackageUnitsLabel", "",
                "orderingToStoreForbidden", store != null && "partner".equals(store.type));
        ArrayNode details = Json.M.createArrayNode();
        int seq = 1;
        for (Map.Entry<String, String> d : p.details.entrySet()) {
            details.add(o("sequence", seq++, "title", d.getKey(), "value", a(d.getValue()), "localizedUnit", null, "explanationText", null));
        }
        details.add(o("sequence", seq, "title", "Artikelnummer", "value", a(p.number), "localizedUnit", null, "explanationText", null));
        List<String> essential = p.accessories.getOrDefault("ESSENTIAL", new ArrayList<>());
        ArrayNode included = Json.M.createArrayNode();
        if (!essential.isEmpty()) {
            List<String> bundle = new ArrayList<>(List.of(p.number));
            bundle.addAll(essential);
            included.add(recommendation("Häufig zusammen gekauft", "BundleFor" + p.number, true, bundle, r.country));
        }
        ArrayNode page = a(product, o("resourceType", "productdetails", "details", details, "includedComponents", included));
        if (!p.accessories.isEmpty()) {
            ArrayNode sections = Json.M.createArrayNode();
            String[] titles = {"ADDITIONAL", "Passendes Zubehör", "ESSENTIAL", "Notwendiges Zubehör", "TUNING_PARTS", "Tuningteile", "SPARE_PARTS", "Ersatzteile"};
            for (int i = 0; i < titles.length; i += 2) {
                if (p.accessories.containsKey(titles[i])) {
                    sections.add(o("title", titles[i + 1], "items", related(p.accessories.get(titles[i]))));
                }
            }
            page.add(o("resourceType", "accessoriestabs", "sections", sections));
        }
        if (!p.similar.isEmpty()) {
            page.add(o("resourceType", "similarproducts", "sections", a(o("title", "Ähnliche Artikel", "items", related(p.similar)))));
        }
        String top = shop.categoryChain(p.category).get(0);
        List<String> alike = new ArrayList<>();
        shop.products.values().stream().filter(x -> x != p && shop.categoryChain(x.category).get(0).equals(top))
                .sorted(Comparator.comparingDouble((Product x) -> -x.rating)).limit(6).forEach(x -> alike.add(x.number));
        if (!alike.isEmpty()) {
            page.add(recommendation("Kunden kauften auch", "AlsoBought" + p.number, false, alike, r.country));
        }
        return page;
    }

    private ArrayNode related(List<String> numbers) {
        ArrayNode items = Json.M.createArrayNode();
        for (String n : numbers) {
            Product x = shop.product(n);
            items.add(o("productNumber", x.number, "title", x.title, "rating", x.rating, "numberOfRatings", x.ratings,
                    "thumbnailUrl", Shop.thumb(x), "availability", Shop.availability(x), "prices", Shop.unitPrices(x)));
        }
        return items;
    }

    /** A recommendation component listing the given products. */
    ObjectNode recommendation(String title, String box, boolean bundle, List<String> numbers, String country) {
        ArrayNode items = Json.M.createArrayNode();
        for (String n : numbers) {
            Product x = shop.product(n);
            items.add(o("title", x.title, "productNumber", x.number, "rating", x.rating, "numberOfRatings", (double) x.ratings,
                    "productUrl", Shop.productUrl(x, country), "imageUrl", Shop.image(x, 1), "localizedBaseUnit", x.baseUnit,
                    "price", x.price, "currency", "EUR", "crossPrice", x.oldPrice > x.price ? x.oldPrice : null, "style", null,
                    "prices", Shop.unitPrices(x), "availability", Shop.availability(x)));
        }
        return o("resourceType", "recommendation", "title", title, "addingToCartEnabled", true, "isBundle", bundle,
                "boxIdentifier", box, "items", items, "includedComponents", a());
    }

    // ---- categories -----------------------------------------------------------------------------

    private int productCount(String categoryId) {
        return (int) shop.products.values().stream().filter(p -> shop.categoryChain(p.category).contains(categoryId)).count();
    }

    /** A CategoryTreeItem with its whole subtree; a leaf has "childCategories": null. */
    private ObjectNode categoryNode(Shop.Category c, String type) {
        ArrayNode children = Json.M.createArrayNode();
        shop.categories.values().stream().filter(x -> c.id.equals(x.parent)).forEach(x -> children.add(categoryNode(x, "categories")));
        return o("type", type, "identifier", c.id, "title", c.title, "categoryPath", shop.categoryPath(c.id),
                "productCount", productCount(c.id), "childCategories", children.size() == 0 ? null : children);
    }

    // ---- price and availability -----------------------------------------------------------------

    private ObjectNode priceAndAvailability(String ids) {
        ArrayNode list = Json.M.createArrayNode();
        ArrayNode codes = Json.M.createArrayNode();
        for (String id : ids.split("[,;\\s]+")) {
            Product p = id.isEmpty() ? null : shop.find(id);
            if (p == null) {
                if (!id.isEmpty()) {
                    codes.add("NOT_FOUND:" + id);
                }
                continue;
            }
            ObjectNode status = availabilityStatus(p);
            list.add(o("articleID", p.number, "price", o("articleID", p.number, "price", p.price, "netPrice", money(p.price / 1.19),
                    "currency", "EUR", "isGrossAmount", true, "crossedOutPrice", p.oldPrice > p.price ? String.valueOf(p.oldPrice) : null,
                    "savedAmount", p.oldPrice > p.price ? String.valueOf(money(p.oldPrice - p.price)) : null,
                    "basePrice", p.basePrice > 0 ? String.valueOf(p.basePrice) : null, "basePriceUnit", p.basePriceUnit,
                    "basePriceContent", p.basePrice > 0 ? "1" : null, "priceScales", a(), "priceAttributes", a(),
                    "freeShipping", p.price >= 99, "customerDiscountPercentage", null),
                    "availabilityStatus", status, "mappedAvailability", mapped(p.stock, p.availableFrom != null),
                    "articleExclusion", o("articleID", p.number, "exclusion", false, "b2B", false, "education", false)));
        }
        return o("globalStatus", codes.size() == 0 ? "OK" : list.size() == 0 ? "ERROR" : "PARTIAL", "detailStatusCodes", codes,
                "priceAndAvailabilities", list, "products", null);
    }

    private static ObjectNode availabilityStatus(Product p) {
        String color = Shop.color(p);
        return o("articleID", p.number, "color", color, "availabilityColor", color.toUpperCase(Locale.ROOT),
                "stockQuantity", p.stock, "inStockArticle", p.stock > 0, "availabilityType", "availabilityType.online",
                "deliveryTimeLowerBound", p.stock > 0 ? "1" : "10", "deliveryTimeUpperBound", p.stock > 0 ? "2" : "15",
                "deliveryTimeUnit", "d", "shopArticleStatusCode", p.stock > 0 || p.availableFrom != null ? "A" : "N",
                "availabilityDate", null);
    }

    private static ObjectNode mapped(long stock, boolean soon) {
        return stock > 0 ? o("text", "Sofort lieferbar", "additional1", "Lieferzeit 1-2 Werktage", "additional2l", "", "statusCode", "available")
                : soon ? o("text", "Bald wieder lieferbar", "additional1", "Lieferzeit 10-15 Werktage", "additional2l", "", "statusCode", "soon-in-stock")
                : o("text", "Derzeit nicht lieferbar", "additional1", "", "additional2l", "", "statusCode", "notAvailable");
    }

    /** Texts for the availabilities the app sends (ATRequest), keyed by article id. */
    private ObjectNode translations(JsonNode availabilities) {
        ObjectNode map = Json.M.createObjectNode();
        if (availabilities != null) {
            for (JsonNode a : availabilities) {
                String id = Json.s(a, "articleId");
                JsonNode st = a.get("availability");
                if (id == null) {
                    continue;
                }
                Product p = shop.find(id);
                long stock = st != null && st.has("stockQuantity") ? st.get("stockQuantity").asLong() : p == null ? 0 : p.stock;
                boolean soon = st != null ? "A".equals(Json.s(st, "shopArticleStatusCode")) : p != null && p.availableFrom != null;
                map.set(id, mapped(stock, soon));
            }
        }
        return map;
    }

    // ---- URL mapping ----------------------------------------------------------------------------

    private ObjectNode urlMapping(Req r, String encoded) {
        String url;
        URI uri;
        try {
            url = new String(Base64.getUrlDecoder().decode(encoded.trim()), StandardCharsets.UTF_8).trim();
            uri = URI.create(url.replace(" ", "%20"));
        } catch (IllegalArgumentException e) {
            throw new ApiError(404, "Die Adresse kann nicht gelesen werden.");
        }
        String host = uri.getHost() == null ? "" : uri.getHost();
        boolean shopHost = host.isEmpty() && url.startsWith("/") || host.matches("www\\.shop(-de|-at)?\\.example");
        String path = (uri.getPath() == null ? "" : uri.getPath()).replaceFirst("^/(de|at)(?=/|$)", "");
        Map<String, String> query = new LinkedHashMap<>();
        if (uri.getQuery() != null) {
            for (String pair : uri.getQuery().split("&")) {
                int eq = pair.indexOf('=');
                query.put(eq < 0 ? pair : pair.substring(0, eq), eq < 0 ? "" : pair.substring(eq + 1));
            }
        }
        Matcher m;
        String type = "EXTERNAL";
        String target = null;
        String search = null;
        String category = null;
        if (shopHost && (m = PRODUCT_PAGE.matcher(path)).matches()) {
            type = "CONTENT";
            target = shop.products.containsKey(m.group(1)) ? "/product?productNumber=" + m.group(1) : ContentRoutes.path("notFoundPath", shop);
        } else if (shopHost && path.matches("/search(\\.html)?") && (query.containsKey("search") || query.containsKey("q"))) {
            type = "SEARCH";
            search = query.containsKey("search") ? query.get("search") : query.get("q");
        } else if (shopHost && (m = CATEGORY_PAGE.matcher(path)).matches() && shop.categories.containsKey(m.group(1))) {
            type = "CATEGORY";
            category = m.group(1);
        } else if (shopHost && !path.isEmpty()) {
            String content = path.replaceFirst("\\.html$", "");
            if (ContentRoutes.knownPage(shop, content)) {
                type = "CONTENT";
                target = content;
            }
        }
        return o("type", type, "mapping", o("url", url, "path", target, "query", search, "category", category));
    }

    // ---- search ---------------------------------------------------------------------------------

    /** POST search/{cc}/{lang}/{userType}, facet/{cc}/{lang}/{userType}/{facet}, suggest/{cc}/{lang}/{userType}. */
    Res search(Req r) {
        JsonNode req = r.body == null ? Json.o() : r.body;
        if (r.is("POST", "search/*/*/*")) {
            return Res.json(200, searchResult(req, null, r.arg(0)));
        } else if (r.is("POST", "facet/*/*/*/*")) {
            return Res.json(200, searchResult(req, r.arg(3), r.arg(0)));
        } else if (r.is("POST", "suggest/*/*/*")) {
            return Res.json(200, suggest(r.b("text"), r.arg(0)));
        }
        return Res.json(404, o("error", "unknown search call " + r.rest));
    }

    private String haystack(Product p) {
        StringBuilder sb = new StringBuilder(p.title).append(' ').append(p.brand).append(' ').append(p.number).append(' ')
                .append(p.ean).append(' ').append(p.description);
        shop.categoryChain(p.category).forEach(c -> sb.append(' ').append(shop.categories.get(c).title));
        p.attributes.values().forEach(v -> sb.append(' ').append(v));
        return sb.toString().toLowerCase(Locale.ROOT);
    }

    private double score(Product p, List<String> words) {
        double s = 0;
        String hay = haystack(p);
        for (String w : words) {
            if (!hay.contains(w)) {
                return -1;
            }
            s += (p.title.toLowerCase(Locale.ROOT).contains(w) ? 3 : 0) + (p.brand.toLowerCase(Locale.ROOT).contains(w) ? 2 : 0) + 1;
        }
        return s;
    }

    private static List<String> words(String q) {
        List<String> w = new ArrayList<>();
        for (String t : (q == null ? "" : q).toLowerCase(Locale.ROOT).split("[\\s,]+")) {
            if (!t.isBlank()) {
                w.add(t);
            }
        }
        return w;
    }

    /** Facet name of a product attribute ("Displaygröße" gives "displaygroesse"). */
    private static String facetName(String attribute) {
        return Shop.slug(attribute).replace("-", "");
    }

    /** The value of a term facet for a product (brand or an attribute), null when it has none. */
    private static String termValue(Product p, String facet) {
        if ("brand".equals(facet)) {
            return p.brand;
        }
        for (Map.Entry<String, String> e : p.attributes.entrySet()) {
            if (facetName(e.getKey()).equals(facet)) {
                return e.getValue();
            }
        }
        return null;
    }

    private Predicate<Product> facetFilter(JsonNode f) {
        String field = Json.s(f, "field");
        List<String> values = new ArrayList<>();
        (f.get("values") == null ? Json.a() : f.get("values")).forEach(v -> values.add(v.asText()));
        if (field == null || values.isEmpty()) {
            return p -> true;
        } else if ("price".equals(field) || "rating".equals(field)) {
            double min = parse(values.get(0), Double.NEGATIVE_INFINITY);
            double max = values.size() > 1 ? parse(values.get(1), Double.POSITIVE_INFINITY) : Double.POSITIVE_INFINITY;
            return p -> {
                double v = "price".equals(field) ? p.price : p.rating;
                return v >= min - 1e-9 && v <= max + 1e-9;
            };
        } else if ("categoryPaths".equals(field)) {
            return p -> values.stream().anyMatch(v -> inCategory(p, v));
        }
        return p -> values.contains(termValue(p, field));
    }

    private static double parse(String s, double fallback) {
        try {
            return Double.parseDouble(s.replace(',', '.'));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private boolean inCategory(Product p, String path) {
        List<String> chain = shop.categoryChain(p.category);
        String own = String.join("/", chain);
        String wanted = path.replace((char) 0x1F, '/').replaceAll("^/|/$", "");
        return own.equals(wanted) || own.startsWith(wanted + "/") || chain.contains(wanted);
    }

    private ObjectNode searchResult(JsonNode req, String onlyFacet, String country) {
        long started = System.nanoTime();
        String query = Json.s(req, "query") == null ? "" : Json.s(req, "query").trim();
        List<String> words = words(query);
        List<Predicate<Product>> global = new ArrayList<>();
        String categoryPath = null;
        for (JsonNode g : req.path("globalFilter")) {
            List<String> values = new ArrayList<>();
            g.path("values").forEach(v -> values.add(v.asText()));
            if ("articleGroupId".equals(Json.s(g, "field"))) {
                global.add(p -> values.contains(p.articleGroup) || values.stream().anyMatch(v -> inCategory(p, v)));
            } else if (!values.isEmpty()) {
                categoryPath = values.get(0);
                global.add(p -> values.stream().anyMatch(v -> inCategory(p, v)));
            }
        }
        Map<String, Double> scores = new LinkedHashMap<>();
        for (Product p : shop.products.values()) {
            double s = score(p, words);
            if (s >= 0 && global.stream().allMatch(f -> f.test(p))) {
                scores.put(p.number, s);
            }
        }
        Map<String, Predicate<Product>> filters = new LinkedHashMap<>();
        for (JsonNode f : req.path("facetFilter")) {
            filters.put(Json.s(f, "field"), facetFilter(f));
        }
        List<Product> hits = new ArrayList<>();
        for (String n : scores.keySet()) {
            Product p = shop.products.get(n);
            if (filters.values().stream().allMatch(f -> f.test(p))) {
                hits.add(p);
            }
        }
        hits.sort(order(req.path("sort"), scores));
        int from = Math.max(0, req.path("from").asInt(0));
        int size = req.has("size") && req.get("size").asInt() > 0 ? req.get("size").asInt() : 30;
        ArrayNode page = Json.M.createArrayNode();
        hits.stream().skip(from).limit(size).forEach(p -> page.add(hit(p, country)));
        ArrayNode facets = facets(scores.keySet(), filters, req, categoryPath, onlyFacet);
        if (onlyFacet == null && !words.isEmpty() && !hits.isEmpty() && req.path("from").asInt(0) == 0) {
            searchLog.add(query.toLowerCase(Locale.ROOT));
        }
        int took = (int) ((System.nanoTime() - started) / 1_000_000);
        return o("hits", page, "facets", facets, "partialHits", a(), "request", req,
                "meta", o("took", took, "total", hits.size(), "preciseCategory", categoryPath != null, "isMatchAll", query.isEmpty(), "correction", null));
    }

    private Comparator<Product> order(JsonNode sort, Map<String, Double> scores) {
        Comparator<Product> c = Comparator.comparingDouble(p -> -scores.get(p.number));
        if (sort.size() > 0) {
            JsonNode s = sort.iterator().next();
            String field = Json.s(s, "field");
            boolean asc = "asc".equalsIgnoreCase(Json.s(s, "order"));
            Comparator<Product> k = "price".equals(field) ? Comparator.comparingDouble(p -> p.price)
                    : "rating".equals(field) ? Comparator.comparingDouble(p -> p.rating)
                    : "title".equals(field) ? Comparator.comparing(p -> p.title)
                    : Comparator.comparingDouble(p -> scores.get(p.number));
            c = asc ? k : k.reversed();
        }
        return c.thenComparing(p -> p.number);
    }

    private ObjectNode hit(Product p, String country) {
        String color = Shop.color(p);
        ObjectNode prices = o("price", o("amount", p.price, "currency", "EUR"),
                "oldPrice", p.oldPrice > p.price ? o("amount", p.oldPrice, "currency", "EUR") : null,
                "basePrice", p.basePrice > 0 ? o("amount", p.basePrice, "currency", "EUR", "quantity", 1, "localizedUnit", p.basePriceUnit) : null,
                "bulkyCosts", p.bulkyCosts > 0 ? o("amount", p.bulkyCosts, "currency", "EUR") : null,
                "batteryDeposit", p.batteryDeposit > 0 ? o("amount", p.batteryDeposit, "currency", "EUR") : null,
                "customerDiscountPercentage", null);
        return o("productId", p.number, "title", p.title, "headline", p.brand, "image", Shop.image(p, 1),
                "link", Shop.productUrl(p, country), "ean", p.ean, "rating", p.rating, "reviews", p.ratings, "isBuyable", !"red".equals(color),
                "brand", o("name", p.brand, "image", Shop.WEB + "/images/brands/" + Shop.slug(p.brand) + ".png",
                        "link", Shop.WEB + "/" + country + "/search.html?search=" + p.brand),
                "prices", prices, "availability", o("availabilityColor", color.substring(0, 1), "availabilityType", "availabilityType.online",
                        "stockQuantity", p.stock, "inStockArticle", p.stock > 0, "deliveryTimeLowerBound", p.stock > 0 ? "1" : "10",
                        "deliveryTimeUpperBound", p.stock > 0 ? "2" : "15", "deliveryTimeUnit", "d"),
                "energyEfficiency", p.energyClass == null ? null : o("class", p.energyClass, "classType", p.energyClass,
                        "label", "Energieeffizienzklasse " + p.energyClass, "symbolImage", Shop.WEB + "/images/energy/class-" + p.energyClass + ".png",
                        "infoImage", Shop.WEB + "/images/energy/label-" + p.number + ".png"),
                "awards", a(), "specials", p.oldPrice > p.price ? a("sale") : a(), "features", p.highlights);
    }

    /** Facet counts over the hits of the query, each facet leaving out its own filter. */
    private ArrayNode facets(Set<String> matched, Map<String, Predicate<Product>> filters, JsonNode req, String categoryPath, String onlyFacet) {
        Map<String, Integer> sizes = new LinkedHashMap<>();
        req.path("facets").forEach(f -> sizes.put(Json.s(f, "field"), f.path("size").asInt(0) > 0 ? f.path("size").asInt() : FACET_PREVIEW));
        Map<String, String> names = new TreeMap<>();
        names.put("brand", "Marke");
        shop.products.values().forEach(p -> p.attributes.keySet().forEach(k -> names.put(facetName(k), k)));
        Map<String, List<String>> selected = new LinkedHashMap<>();
        for (JsonNode f : req.path("facetFilter")) {
            List<String> values = new ArrayList<>();
            f.path("values").forEach(v -> values.add(v.asText()));
            selected.put(Json.s(f, "field"), values);
        }
        ArrayNode out = Json.M.createArrayNode();
        List<String> order = new ArrayList<>(List.of("categoryPaths", "price", "rating", "brand"));
        names.keySet().stream().filter(n -> !"brand".equals(n)).forEach(order::add);
        for (String facet : order) {
            if (onlyFacet != null && !onlyFacet.equals(facet)) {
                continue;
            }
            List<Product> base = new ArrayList<>();
            for (String n : matched) {
                Product p = shop.products.get(n);
                if (filters.entrySet().stream().allMatch(f -> f.getKey().equals(facet) || f.getValue().test(p))) {
                    base.add(p);
                }
            }
            ObjectNode f = o("name", facet, "isReset", false, "more", 0, "level", 0, "expanded", false, "isSelected", selected.containsKey(facet),
                    "origin", null, "path", null, "interval", 0, "facets", null, "categoryLinks", null, "range", null, "selected", null);
            if ("categoryPaths".equals(facet)) {
                f.put("type", "HIERARCHY").put("displayName", "Kategorie");
                f.set("buckets", categoryBuckets(base, categoryPath));
            } else if ("price".equals(facet) || "rating".equals(facet)) {
                if (base.isEmpty()) {
                    continue;
                }
                boolean price = "price".equals(facet);
                double min = base.stream().mapToDouble(p -> price ? p.price : p.rating).min().getAsDouble();
                double max = base.stream().mapToDouble(p -> price ? p.price : p.rating).max().getAsDouble();
                f.put("type", "RANGE").put("displayName", price ? "Preis" : "Bewertung").put("interval", price ? 1 : 0);
                f.set("range", o("min", Math.floor(min), "max", Math.ceil(max)));
                List<String> sel = selected.get(facet);
                if (sel != null && !sel.isEmpty()) {
                    f.set("selected", o("min", parse(sel.get(0), min), "max", sel.size() > 1 ? parse(sel.get(1), max) : max));
                }
                ArrayNode buckets = Json.M.createArrayNode();
                if (!price) {
                    for (int stars = 1; stars <= 4; stars++) {
                        int from = stars;
                        long count = base.stream().filter(p -> p.rating >= from && p.rating < from + 1).count();
                        buckets.add(o("name", facet, "type", "RANGE", "from", (double) from, "to", (double) from + 1, "count", count,
                                "value", from + "-" + (from + 1), "selected", sel != null && !sel.isEmpty() && parse(sel.get(0), 0) == from));
                    }
                }
                f.set("buckets", buckets);
            } else {
                Map<String, Integer> counts = new TreeMap<>();
                base.forEach(p -> {
                    String v = termValue(p, facet);
                    if (v != null) {
                        counts.merge(v, 1, Integer::sum);
                    }
                });
                if (counts.isEmpty()) {
                    continue;
                }
                List<String> sel = selected.getOrDefault(facet, new ArrayList<>());
                List<Map.Entry<String, Integer>> sorted = new ArrayList<>(counts.entrySet());
                sorted.sort((x, y) -> sel.contains(x.getKey()) != sel.contains(y.getKey()) ? (sel.contains(x.getKey()) ? -1 : 1) : y.getValue() - x.getValue());
                int limit = onlyFacet != null ? Integer.MAX_VALUE : sizes.getOrDefault(facet, FACET_PREVIEW);
                ArrayNode buckets = Json.M.createArrayNode();
                sorted.stream().limit(limit).forEach(e -> buckets.add(o("name", facet, "type", "TERM", "value", e.getKey(),
                        "displayName", e.getKey(), "count", e.getValue(), "selected", sel.contains(e.getKey()))));
                f.put("type", "TERM").put("displayName", names.get(facet)).put("more", Math.max(0, sorted.size() - limit));
                f.set("buckets", buckets);
            }
            out.add(f);
        }
        return out;
    }

    /** The sub-categories under the selected category path (top categories without one) with counts. */
    private ArrayNode categoryBuckets(List<Product> base, String categoryPath) {
        String parent = null;
        if (categoryPath != null) {
            String[] ids = categoryPath.replace((char) 0x1F, '/').replaceAll("^/|/$", "").split("/");
            parent = ids[ids.length - 1];
        }
        ArrayNode buckets = Json.M.createArrayNode();
        for (Shop.Category c : shop.categories.values()) {
            if (java.util.Objects.equals(parent, c.parent)) {
                long count = base.stream().filter(p -> shop.categoryChain(p.category).contains(c.id)).count();
                if (count > 0) {
                    buckets.add(o("name", "categoryPaths", "type", "HIERARCHY", "value", c.id, "displayName", c.title,
                            "path", shop.categoryPath(c.id), "count", count, "selected", false));
                }
            }
        }
        return buckets;
    }

    private ObjectNode suggest(String text, String country) {
        List<String> words = words(text);
        ArrayNode products = Json.M.createArrayNode();
        ArrayNode categories = Json.M.createArrayNode();
        ArrayNode brands = Json.M.createArrayNode();
        if (!words.isEmpty()) {
            Map<String, Double> scores = new LinkedHashMap<>();
            for (Product p : shop.products.values()) {
                double s = score(p, words);
                if (s >= 0) {
                    scores.put(p.number, s);
                }
            }
            List<Product> found = new ArrayList<>();
            shop.products.values().stream().filter(p -> scores.containsKey(p.number))
                    .sorted(Comparator.comparingDouble((Product p) -> -scores.get(p.number)).thenComparing(p -> p.number)).forEach(found::add);
            found.stream().limit(5).forEach(p -> products.add(o("displayName", p.title, "value", p.title, "productId", p.number,
                    "image", Shop.image(p, 1), "rating", p.rating, "reviews", p.ratings)));
            Set<String> cats = new LinkedHashSet<>();
            found.forEach(p -> cats.add(p.category));
            shop.categories.values().stream().filter(c -> c.title.toLowerCase(Locale.ROOT).contains(words.get(0))).forEach(c -> cats.add(c.id));
            cats.stream().limit(5).forEach(c -> categories.add(o("displayName", shop.categories.get(c).title, "value", c,
                    "path", shop.categoryPath(c), "type", "category")));
            Set<String> brandNames = new LinkedHashSet<>();
            found.forEach(p -> brandNames.add(p.brand));
            brandNames.forEach(b -> brands.add(o("displayName", b, "value", b)));
        }
        ArrayNode logs = Json.M.createArrayNode();
        if (!words.isEmpty()) {
            searchLog.stream().filter(q -> q.contains(words.get(0))).limit(5).forEach(q -> logs.add(o("title", q, "displayName", q, "value", q)));
        }
        return o("products", products, "categories", categories, "brands", brands, "help", a(), "searchlogs", logs);
    }

    // ---- reviews (stand-in for the review client's service) -------------------------------------

    Res reviews(Req r) {
        if (r.is("GET", "products/*/reviews") || r.is("GET", "products/*/statistics") || r.is("POST", "products/*/reviews")) {
            if (!shop.products.containsKey(r.arg(0))) {
                return Res.json(404, o("hasErrors", true, "errors", a(o("code", "ERROR_PARAM_INVALID_PRODUCT", "message", "Unknown product " + r.arg(0)))));
            }
        }
        String id = r.rest.startsWith("products/") ? r.rest.split("/")[1] : null;
        List<Shop.Review> list = new ArrayList<>();
        shop.reviews.stream().filter(x -> x.product.equals(id)).forEach(list::add);
        if (r.is("GET", "products/*/reviews")) {
            Map<String, Comparator<Shop.Review>> sorts = Map.of("Rating", Comparator.comparingInt(x -> x.rating),
                    "TotalPositiveFeedbackCount", Comparator.comparingInt(x -> x.pos), "TotalNegativeFeedbackCount",
                    Comparator.comparingInt(x -> x.neg), "IsRecommended", Comparator.comparing(x -> x.recommended));
            Comparator<Shop.Review> c = sorts.getOrDefault(r.q("sort"), Comparator.comparing(x -> x.date));
            list.sort("asc".equalsIgnoreCase(r.q("order")) ? c : c.reversed());
            int offset = (int) parse(r.q("offset"), 0);
            int limit = (int) parse(r.q("limit"), 10);
            ArrayNode results = Json.M.createArrayNode();
            list.stream().skip(Math.max(0, offset)).limit(Math.max(0, limit)).forEach(x -> results.add(o("id", x.id,
                    "userNickname", x.nickname, "rating", x.rating, "title", x.title, "reviewText", x.text, "submissionTime", x.date,
                    "totalPositiveFeedbackCount", x.pos, "totalNegativeFeedbackCount", x.neg, "isRecommended", x.recommended, "tags", x.tags)));
            return Res.json(200, o("totalResults", list.size(), "results", results));
        } else if (r.is("GET", "products/*/statistics")) {
            double avg = list.stream().mapToInt(x -> x.rating).average().orElse(0);
            Product p = shop.product(id);
            return Res.json(200, o("displayName", p.title, "displayImageUrl", Shop.image(p, 1), "averageOverallRating", money(avg),
                    "totalReviewCount", list.size(), "recommendedCount", list.stream().filter(x -> x.recommended).count()));
        } else if (r.is("POST", "products/*/reviews")) {
            return submitReview(r, id);
        } else if (r.is("POST", "reviews/*/feedback")) {
            String vote = r.b("vote");
            for (Shop.Review x : shop.reviews) {
                if (x.id.equals(r.arg(0)) && (vote.equals("POSITIVE") || vote.equals("NEGATIVE"))) {
                    if (vote.equals("POSITIVE")) {
                        x.pos++;
                    } else {
                        x.neg++;
                    }
                    return Res.json(200, o("hasErrors", false, "errors", a()));
                }
            }
            return Res.json(vote.matches("POSITIVE|NEGATIVE") ? 404 : 400, o("hasErrors", true,
                    "errors", a(o("code", "ERROR_PARAM_INVALID", "message", "Unknown review or vote"))));
        }
        return Res.json(404, o("hasErrors", true, "errors", a(o("code", "ERROR_UNKNOWN_PATH", "message", r.rest))));
    }

    private Res submitReview(Req r, String productId) {
        ArrayNode errors = Json.M.createArrayNode();
        int rating = r.body == null ? 0 : r.body.path("rating").asInt(0);
        if (rating < 1 || rating > 5) {
            errors.add(o("field", "rating", "code", "ERROR_FORM_REQUIRED", "message", "Bitte vergeben Sie 1 bis 5 Sterne."));
        }
        for (String field : new String[] {"title", "reviewText", "userNickname"}) {
            if (r.b(field).isEmpty()) {
                errors.add(o("field", field, "code", "ERROR_FORM_REQUIRED", "message", CheckoutRoutes.REQUIRED));
            }
        }
        if (!r.b("userEmail").matches(CheckoutRoutes.EMAIL)) {
            errors.add(o("field", "userEmail", "code", "ERROR_FORM_INVALID_EMAILADDRESS", "message", CheckoutRoutes.INVALID_EMAIL));
        }
        if (errors.size() > 0) {
            return Res.json(200, o("hasErrors", true, "errors", errors, "id", null));
        }
        Shop.Review x = new Shop.Review();
        x.id = "R-" + shop.next();
        x.product = productId;
        x.rating = rating;
        x.title = r.b("title");
        x.text = r.b("reviewText");
        x.nickname = r.b("userNickname");
        x.email = r.b("userEmail");
        x.recommended = r.body.path("isRecommended").asBoolean(false);
        r.body.path("tags").forEach(t -> x.tags.add(t.isObject() ? t.path("value").asText() : t.asText())); // free-form tags come as {key, value}
        x.date = Instant.now().toString();
        shop.reviews.add(x);
        Product p = shop.product(productId);
        p.rating = money((p.rating * p.ratings + rating) / (p.ratings + 1));
        p.ratings++;
        return Res.json(200, o("hasErrors", false, "errors", a(), "id", x.id));
    }
}
