/*
 * Local stand-in for the shop's backends (app server, web host): configuration, CMS content (landing
 * page computed from the catalogue, seeded pages, catalogs, store pages, registration, password
 * recovery and bonus card forms), translations, address suggestions, log posts and the shop's web
 * pages, plus the form building blocks the other routes use.
 */
package stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import stubs.server.Http.ApiError;
import stubs.server.Http.Req;
import stubs.server.Http.Res;
import stubs.server.Shop.Product;

import static stubs.server.Http.ok;
import static stubs.server.Http.rest;
import static stubs.server.Json.a;
import static stubs.server.Json.o;

final class ContentRoutes {
    static final String BONUS_CARD_FORM = "/service/kundenkarte/debit-card";
    private static final String[] URL_OF_PATH = {"login", "registration", "registrationUser", "registrationAddress",
        "registrationPayment", "registrationConfirmation", "passwordRecovery", "termsAndConditions", "cookieInformation",
        "shippingInformation", "bulkyCostPage", "warrantyExtensionInformation", "batteryDepositLegislationPage",
        "checkoutAddress", "checkoutPayment", "checkoutConfirmation"};

    private final Shop shop;
    private final CatalogRoutes catalog;

    ContentRoutes(Shop shop, CatalogRoutes catalog) {
        this.shop = shop;
        this.catalog = catalog;
    }

    /** A configured content path, e.g. path("loginPath", shop). */
    static String path(String key, Shop shop) {
        return Json.s(shop.seed.config.path("paths"), key);
    }

    /** Whether a content path has a page (used by the URL mapping). */
    static boolean knownPage(Shop shop, String path) {
        if (shop.seed.pages.containsKey(path) || path.equals(BONUS_CARD_FORM)
                || path.matches("/stores/\\d+") && shop.stores.containsKey(path.substring(8))) {
            return true;
        }
        for (String key : new String[] {"catalogPath", "partnerStoresPath", "registrationPath", "registrationUserPath", "passwordRecoveryPath"}) {
            if (path.equals(path(key, shop))) {
                return true;
            }
        }
        return false;
    }

    Res api(Req r) {
        if (r.is("GET", "8/config")) {
            return ok(r, config(r.country, r.lang));
        } else if (r.is("GET", "1/content")) {
            return ok(r, landing(r));
        } else if (r.is("GET", "1/content/**")) {
            return ok(r, page(r, "/" + r.arg(0)));
        } else if (r.is("GET", "1/i18n")) {
            return rest(200, shop.seed.i18n);
        } else if (r.is("GET", "1/address/suggestion")) {
            return rest(200, addressSuggestions(r));
        } else if (r.is("POST", "1/log/*")) {
            shop.logs.add(o("level", r.arg(0), "time", Instant.now().toString(), "entry", r.body));
            return ok(r, null);
        } else if (r.is("GET", "1/security/CSRFToken")) {
            String token = UUID.randomUUID().toString();
            r.session.csrf.add(token);
            return ok(r, o("csrfToken", token));
        }
        return null;
    }

    // ---- configuration --------------------------------------------------------------------------

    ObjectNode config(String country, String lang) {
        ObjectNode seed = shop.seed.config;
        String forced = Json.s(seed, "forcedUpdateMessage");
        if (forced != null) {
            throw new ApiError(410, forced);
        }
        if (seed.path("unavailable").asBoolean()) {
            throw new ApiError(503, "Der Shop ist vorübergehend nicht erreichbar.");
        }
        ObjectNode c = seed.deepCopy();
        c.remove(List.of("paths", "social", "forcedUpdateMessage", "unavailable"));
        c.setAll((ObjectNode) seed.path("paths"));
        c.setAll((ObjectNode) seed.path("social"));
        String web = Shop.WEB + "/" + country;
        for (String key : URL_OF_PATH) {
            String p = Json.s(c, key + "Path");
            c.put(key + "Url", web + (p == null ? "" : p) + ".html");
        }
        c.put("bonusCardRegisterUrl", web + BONUS_CARD_FORM + ".html");
        c.put("webUrl", Shop.WEB);
        c.put("locale", lang + "_" + country.toUpperCase(Locale.ROOT));
        c.set("searchConfig", o("server", LocalServer.SEARCH_PATH, "apiKey", "local"));
        return c;
    }

    // ---- content pages --------------------------------------------------------------------------

    private ArrayNode landing(Req r) {
        Shop.User u = shop.user(r.session);
        String cc = r.country;
        r.firebase.add(o("name", "customer", "type", "user", "parameters", o("customerType", u == null ? "b2c" : u.customerType,
                "isLoggedIn", u != null, "channel", "app")));
        ArrayNode page = Json.M.createArrayNode();
        page.add(o("resourceType", "title", "title", u == null ? "Willkommen im Shop" : "Willkommen zurück, " + u.firstName + "!",
                "style", "h1", "type", "h1"));
        ArrayNode slides = Json.M.createArrayNode();
        shop.products.values().stream().filter(p -> p.oldPrice > p.price).forEach(p -> slides.add(o("title",
                p.title + " - jetzt " + Math.round((p.oldPrice - p.price) * 100 / p.oldPrice) + " % günstiger",
                "url", Shop.productUrl(p, cc), "path", "/product?productNumber=" + p.number, "imageUrl", Shop.WEB + "/images/banner/" + p.number + ".png")));
        page.add(o("resourceType", "carousel", "items", slides));
        ArrayNode sections = Json.M.createArrayNode();
        for (Shop.Category top : shop.categories.values()) {
            if (top.parent != null) {
                continue;
            }
            ArrayNode items = Json.M.createArrayNode();
            for (Shop.Category sub : shop.categories.values()) {
                if (!top.id.equals(sub.parent)) {
                    continue;
                }
                Product first = shop.products.values().stream().filter(p -> p.category.equals(sub.id)).findFirst().orElse(null);
                if (first != null) {
                    items.add(o("resourceType", "image", "url", Shop.WEB + "/" + cc + "/c/" + sub.id + ".html", "path", null,
                            "imageUrl", Shop.image(first, 1)));
                }
            }
            sections.add(o("title", top.title, "items", items));
        }
        page.add(o("resourceType", "categoryslider", "title", "Unsere Kategorien", "sectionCounter", sections.size(),
                "hasSectionBorder", true, "sections", sections));
        List<Product> byRating = new ArrayList<>(shop.products.values());
        byRating.sort(Comparator.comparingDouble((Product p) -> -p.rating * Math.log(2 + p.ratings)).thenComparing(p -> p.number));
        Product best = byRating.get(0);
        Product newest = shop.products.values().stream().max(Comparator.comparing((Product p) -> p.number.substring(3))).orElse(best);
        for (Product p : new Product[] {best, newest}) {
            page.add(o("resourceType", "contentteaser", "mainLink", Shop.productUrl(p, cc),
                    "image", o("resourceType", "image", "url", Shop.productUrl(p, cc), "path", null, "imageUrl", Shop.WEB + "/images/teaser/" + p.number + ".png")));
        }
        List<String> top = new ArrayList<>();
        byRating.stream().limit(6).forEach(p -> top.add(p.number));
        page.add(catalog.recommendation("Top bewertet", "TopRated", false, top, cc));
        page.add(o("resourceType", "text", "text", "<p>Versandkostenfrei ab 99 € Bestellwert. " + shop.stores.size()
                + " Filialen und Partner in Ihrer Nähe.</p>"));
        page.add(cta("Filialen und Partner", Shop.WEB + "/" + cc + path("partnerStoresPath", shop) + ".html", "primary"));
        page.add(cta("Versand und Lieferung", Shop.WEB + "/" + cc + path("shippingInformationPath", shop) + ".html", "info"));
        page.add(o("resourceType", "title", "title", "Folgen Sie uns", "style", "h2", "type", "h2"));
        JsonNode social = shop.seed.config.path("social");
        for (String[] s : new String[][] {{"facebookUrl", "Facebook"}, {"twitterUrl", "Twitter"}, {"youtubeUrl", "YouTube"}, {"instagramUrl", "Instagram"}}) {
            String url = URLDecoder.decode(social.path(s[0]).asText(""), StandardCharsets.UTF_8);
            if (!url.isEmpty()) {
                page.add(cta(s[1], url, "alt"));
            }
        }
        return page;
    }

    static ObjectNode cta(String label, String url, String style) {
        return o("resourceType", "cTAButton", "label", label, "url", url, "style", style, "alignment", "center");
    }

    static ObjectNode title(String text) {
        return o("resourceType", "title", "title", text, "style", "h1", "type", "h1");
    }

    static ObjectNode text(String html) {
        return o("resourceType", "text", "text", html);
    }

    /** Content by path: seeded pages, catalogs, store pages, registration and recovery forms. */
    JsonNode page(Req r, String path) {
        Shop.Page seeded = shop.seed.pages.get(path);
        if (seeded != null) {
            return Json.list(seeded.components);
        } else if (path.equals(path("catalogPath", shop))) {
            ArrayNode list = Json.M.createArrayNode();
            for (Shop.Catalog c : shop.seed.catalogs) {
                list.add(o("resourceType", "catalog", "title", c.title, "description", c.description, "text", c.text,
                        "imageUrl", Shop.WEB + "/images/catalogs/" + c.image, "url", Shop.WEB + "/medias/" + c.pdf));
            }
            return list;
        } else if (path.equals(path("partnerStoresPath", shop))) {
            ArrayNode page = a(title("Partnerfilialen"), text("<p>Bei unseren Partnern erhalten Sie ausgewählte Artikel und können Bestellungen abholen.</p>"));
            shop.stores.values().stream().filter(s -> "partner".equals(s.type)).forEach(s -> page.add(storeText(s)));
            return page;
        } else if (path.matches("/stores/\\d+")) {
            Shop.Store s = shop.store(path.substring(8));
            List<String> stocked = new ArrayList<>();
            shop.products.values().stream().filter(p -> p.storeStock.getOrDefault(s.id, 0) > 0).limit(6).forEach(p -> stocked.add(p.number));
            ArrayNode page = a(title(s.name), o("resourceType", "image", "url", null, "path", null, "imageUrl", Shop.WEB + "/images/stores/" + s.id + ".png"),
                    storeText(s), text("<p>" + s.info + "</p>"));
            if (!stocked.isEmpty()) {
                page.add(catalog.recommendation("In dieser Filiale vorrätig", "Store" + s.id, true, stocked, r.country));
            }
            return page;
        } else if (path.equals(path("registrationUserPath", shop)) || path.equals(path("registrationPath", shop))) {
            return a(title("Neues Kundenkonto"), userForm(path("registrationUserPath", shop)));
        } else if (path.equals(path("registrationAddressPath", shop))) {
            Shop.User u = shop.user(r.session);
            return a(addressForm(path, "billing", u == null ? null : u.billing, null, false));
        } else if (path.equals(path("registrationPaymentPath", shop))) {
            Shop.User u = shop.user(r.session);
            return a(paymentForm(path, u == null ? "INVOICE" : u.payment, false));
        } else if (path.equals(path("registrationConfirmationPath", shop))) {
            Shop.User u = shop.requireUser(r.session);
            return a(title("Vielen Dank für Ihre Registrierung"), text("<p>Hallo " + u.firstName + " " + u.lastName
                    + ", Ihr Kundenkonto " + u.sapCustomerId + " ist eingerichtet. Die Bestätigung ging an " + u.email + ".</p>"));
        } else if (path.equals(path("passwordRecoveryPath", shop))) {
            return a(title("Passwort vergessen"), text("<p>Geben Sie Ihre E-Mail-Adresse ein. Wir senden Ihnen ein neues Passwort.</p>"),
                    form(path, field("emailFormField", "email", "E-Mail-Adresse", "", true, validator("MAIL_ADDRESS_VALIDATOR", null, CheckoutRoutes.INVALID_EMAIL))));
        } else if (path.equals(BONUS_CARD_FORM)) {
            return a(bonusCardForm());
        }
        throw new ApiError(404, "Die Seite " + path + " wurde nicht gefunden.");
    }

    private static ObjectNode storeText(Shop.Store s) {
        return text("<p><b>" + s.name + "</b><br/>" + s.street + " " + s.houseNumber + "<br/>" + s.zip + " " + s.city
                + "<br/>Tel. " + s.phone + "<br/>" + String.join("<br/>", s.openingTimes) + "</p>");
    }

    // ---- forms ----------------------------------------------------------------------------------

    /** A form posting to 1/form; its hidden contentPath field tells the server which form it is. */
    static ObjectNode form(String contentPath, ObjectNode... fields) {
        ArrayNode list = Json.list(List.of(fields));
        list.add(field("hiddenFormField", "contentPath", null, contentPath, false));
        return o("resourceType", "form", "action", "/form", "method", "POST", "formFields", list);
    }

    /**
     * A form field. The app shows its one error message for an empty and for a refused value: with a validator the
     * validator's message (what is wrong with the value), else the one for an empty required field.
     */
    static ObjectNode field(String type, String name, String label, String value, boolean required, ObjectNode... validators) {
        String message = validators.length > 0 ? Json.s(validators[0], "message") : required ? CheckoutRoutes.REQUIRED : null;
        return o("resourceType", type, "name", name, "label", label, "value", value, "placeholder", label, "isRequired", required,
                "isHidden", type.equals("hiddenFormField"), "isDisabled", false, "isReadOnly", false,
                "isCheckbox", type.equals("checkboxFormField"), "maxLength", 0, "minLength", 0, "options", a(),
                "validators", Json.list(List.of(validators)), "enabledOn", a(), "errorMessage", message,
                "caption", null, "captionAttributes", null, "dataAttributes", null, "autoFocus", false, "maskedIBAN", null);
    }

    /** A validator; its message says what is wrong with a value it refuses. */
    static ObjectNode validator(String type, String pattern, String message) {
        StringBuilder cls = new StringBuilder("de.prinorel.ccp.impl.components.forms.validators.");
        for (String word : type.toLowerCase(Locale.ROOT).split("_")) {
            cls.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        return o("type", cls.toString(), "pattern", pattern, "fieldName", null, "message", message);
    }

    static ObjectNode option(String type, String label, String value) {
        return o("resourceType", type, "label", label, "value", value);
    }

    static ObjectNode choice(String type, String name, String label, String value, boolean required, ObjectNode... options) {
        ObjectNode f = field(type, name, label, value, required);
        f.set("options", Json.list(List.of(options)));
        return f;
    }

    static ObjectNode salutation(String name, String value, boolean required) {
        return choice("selectFormField", name, "Anrede", value == null ? "" : value, required,
                option("option", "Herr", "mr"), option("option", "Frau", "ms"), option("option", "Firma", "company"));
    }

    /** Account data of a new customer (registration and sign-up in checkout). */
    static ObjectNode userForm(String contentPath) {
        ObjectNode password = field("passwordFormField", "password", "Passwort (mind. 8 Zeichen)", "", true, validator("MIN_LENGTH_VALIDATOR", null, CheckoutRoutes.SHORT_PASSWORD));
        password.put("minLength", 8);
        return form(contentPath, salutation("salutation", null, true), field("textFormField", "firstname", "Vorname", "", true),
                field("textFormField", "lastname", "Nachname", "", true),
                field("emailFormField", "email", "E-Mail-Adresse", "", true, validator("MAIL_ADDRESS_VALIDATOR", null, CheckoutRoutes.INVALID_EMAIL)), password,
                field("passwordFormField", "password_repeat", "Passwort wiederholen", "", true),
                checkbox("billing_registerNewsletter", "Newsletter abonnieren", false),
                checkbox("privacy", "Ich akzeptiere die Datenschutzerklärung", true));
    }

    /** Address fields named {prefix}_firstname, {prefix}_street... */
    static List<ObjectNode> addressFields(String prefix, Shop.Address a, boolean required) {
        Shop.Address x = a == null ? new Shop.Address() : a;
        return new ArrayList<>(List.of(salutation(prefix + "_salutation", x.salutation, required),
                field("textFormField", prefix + "_company", "Firma", x.company, false),
                field("textFormField", prefix + "_firstname", "Vorname", x.firstName, required),
                field("textFormField", prefix + "_lastname", "Nachname", x.lastName, required),
                field("textFormField", prefix + "_street", "Straße", x.street, required),
                field("textFormField", prefix + "_housenumber", "Hausnummer", x.houseNumber, required),
                field("textFormField", prefix + "_postcode", "PLZ", x.zip, required, validator("PATTERN_VALIDATOR", "^\\d{4,5}$", CheckoutRoutes.INVALID_POSTCODE)),
                field("textFormField", prefix + "_city", "Ort", x.city, required),
                choice("selectFormField", prefix + "_country", "Land", x.country, required, option("option", "Deutschland", "DE"), option("option", "Österreich", "AT"))));
    }

    /** An address form; with an e-mail field when email is given, with the address id when withId. */
    static ObjectNode addressForm(String contentPath, String prefix, Shop.Address a, String email, boolean withId, ObjectNode... extra) {
        List<ObjectNode> fields = addressFields(prefix, a, true);
        if (email != null) {
            fields.add(field("emailFormField", prefix + "_email", "E-Mail-Adresse", email, true, validator("MAIL_ADDRESS_VALIDATOR", null, CheckoutRoutes.INVALID_EMAIL)));
        }
        if (withId) {
            fields.add(field("hiddenFormField", prefix + "_addressId", null, a == null ? "" : a.id, false));
        }
        fields.addAll(List.of(extra));
        return form(contentPath, fields.toArray(new ObjectNode[0]));
    }

    static final String[][] PAYMENTS = {{"INVOICE", "0040", "Rechnung"}, {"ADVANCE_PAYMENT", "0131", "Vorkasse"},
        {"PAYPAL", "0631", "PayPal"}, {"CASH_ON_DELIVERY", "0025", "Nachnahme (+6,00 €)"}};

    static String[] payment(String key) {
        for (String[] p : PAYMENTS) {
            if (p[0].equals(key) || p[1].equals(key)) {
                return p;
            }
        }
        return null;
    }

    static ObjectNode paymentOption(String[] p) {
        return o("resourceType", "paymentOption", "label", p[2], "value", p[0], "description", "Bezahlen per " + p[2],
                "imageUrl", Shop.WEB + "/images/payment/" + p[0].toLowerCase(Locale.ROOT) + ".png",
                "infoPagePath", null, "infoPageUrl", null, "infoPageLabel", null,
                "paymentType", o("code", p[1], "name", p[2], "prices", a(Shop.price("CART_PAYMENT", "CASH_ON_DELIVERY".equals(p[0]) ? 6.0 : 0, null)), "bankAccount", null));
    }

    static ObjectNode paymentForm(String contentPath, String selected, boolean withDelivery) {
        List<ObjectNode> options = new ArrayList<>();
        for (String[] p : PAYMENTS) {
            options.add(paymentOption(p));
        }
        ObjectNode pay = choice("radioFormField", "paymentType", "Zahlungsart", selected == null ? "" : selected, true, options.toArray(new ObjectNode[0]));
        if (!withDelivery) {
            return form(contentPath, pay);
        }
        ObjectNode delivery = choice("radioFormField", "deliveryType", "Versandart", "STANDARD", true,
                o("resourceType", "shippingOption", "label", "Standardversand", "value", "STANDARD", "deliveryInformation", "1-2 Werktage",
                        "additionalCosts", null, "deliveryInformationLabel", "Lieferzeit", "deliveryInformationPath", null, "deliveryInformationUrl", null),
                o("resourceType", "shippingOption", "label", "Expressversand", "value", "EXPRESS", "deliveryInformation", "Nächster Werktag",
                        "additionalCosts", "+ 9,95 €", "deliveryInformationLabel", "Lieferzeit", "deliveryInformationPath", null, "deliveryInformationUrl", null));
        return form(contentPath, delivery, pay);
    }

    private ObjectNode bonusCardForm() {
        return form(BONUS_CARD_FORM, salutation("salutation", null, true), field("textFormField", "academicTitle", "Titel", "", false),
                field("textFormField", "firstName", "Vorname", "", true), field("textFormField", "lastName", "Nachname", "", true),
                field("textFormField", "companyName", "Firma", "", false), field("textFormField", "address1", "Straße und Hausnummer", "", true),
                field("textFormField", "address2", "Adresszusatz", "", false),
                field("textFormField", "zip", "PLZ", "", true, validator("PATTERN_VALIDATOR", "^\\d{4,5}$", CheckoutRoutes.INVALID_POSTCODE)),
                field("textFormField", "city", "Ort", "", true), field("dateFormField", "birthDate", "Geburtsdatum (TT.MM.JJJJ)", "", false, validator("DATE_VALIDATOR", null, "Bitte geben Sie ein gültiges Datum im Format TT.MM.JJJJ ein.")),
                field("emailFormField", "email", "E-Mail-Adresse", "", true, validator("MAIL_ADDRESS_VALIDATOR", null, CheckoutRoutes.INVALID_EMAIL)),
                field("telFormField", "phoneNumber", "Telefon", "", false),
                choice("radioFormField", "cardType", "Kartenart", "bonus", true, option("option", "Kundenkarte", "bonus"), option("option", "Kundenkarte mit Zahlfunktion", "debit")),
                checkbox("sendNewsletter", "Newsletter abonnieren", false), checkbox("privacy", "Ich akzeptiere die Datenschutzerklärung", true));
    }

    /** A checkbox the app reports through its one option (label as text, "true" as value); unchecked at first. */
    private static ObjectNode checkbox(String name, String label, boolean required) {
        ObjectNode f = field("checkboxFormField", name, label, "false", required);
        f.set("options", a(option("option", label, "true")));
        return f;
    }

    // ---- translations, addresses, web pages -----------------------------------------------------

    private ArrayNode addressSuggestions(Req r) {
        String zip = r.q("postCode").replace(" ", "");
        String city = r.q("city").toLowerCase(Locale.ROOT);
        String street = r.q("street").toLowerCase(Locale.ROOT);
        ArrayNode out = Json.M.createArrayNode();
        for (Shop.Street s : shop.seed.streets) {
            if (!s.zip.startsWith(zip) || !s.city.toLowerCase(Locale.ROOT).startsWith(city)) {
                continue;
            }
            for (String name : s.streets) {
                if (name.toLowerCase(Locale.ROOT).startsWith(street) && out.size() < 10) {
                    boolean at = s.zip.length() == 4;
                    out.add(o("street", name, "houseNumber", r.q("houseNumber"), "zip", s.zip, "city", s.city,
                            "country", at ? "AT" : "DE", "countryName", at ? "Österreich" : "Deutschland"));
                }
            }
        }
        return out;
    }

    /** The shop's web pages (for web views): a product's or a content page's title and texts. */
    Res webPage(Req r) {
        String path = r.path.replaceFirst("^/(de|at)(?=/|$)", "").replaceFirst("\\.html$", "");
        Product p = path.matches("/p/(.*-)?\\d{6}") ? shop.products.get(path.substring(path.length() - 6)) : null;
        StringBuilder body = new StringBuilder(p == null ? "" : "<h1>" + p.title + "</h1><p>" + p.description + "</p>");
        try {
            page(r, path).forEach(c -> body.append("<h2>").append(c.path("title").asText("")).append("</h2>").append(c.path("text").asText("")));
        } catch (ApiError e) {
            if (p == null) {
                return Res.text(404, "text/html", "<html><body><h1>Seite nicht gefunden</h1></body></html>");
            }
        }
        return Res.text(200, "text/html", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>" + body + "</body></html>");
    }
}
