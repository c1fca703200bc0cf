/*
 * Static helpers that merge and reshape search and price-and-availability DTOs, with no shared
 * state. Two methods combine the product lists of two SearchResult objects into a new list stored
 * on the destination, and one joins product ids into a comma-separated string. extractPAA turns
 * the first offer of each product into a ProductPAA. fixPAA, remapWithFixedArticleIds and fixMA
 * normalize existing data in place by stripping leading zeros from article ids and trimming
 * availability texts.
 */
package de.prinorel.android.data.utils;

import de.prinorel.android.data.dto.availability.ProductAvailability;
import de.prinorel.android.data.dto.search2.SearchResult;
import de.prinorel.android.data.dto.search2.hits.Product;
import de.prinorel.android.data.dto.search2.priceandavailability.AvailabilitiesProduct;
import de.prinorel.android.data.dto.search2.priceandavailability.MappedAvailability;
import de.prinorel.android.data.dto.search2.priceandavailability.PricesAndAvailability;
import de.prinorel.android.data.dto.search2.priceandavailability.ProductPAA;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

@SuppressFBWarnings("NP_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD")
public class DtoUtils {

    /**
     * Builds a new list of the destination products followed by the source products, so the
     * destination ends up with a new list object; both getProducts() results must be non-null,
     * since the source list is read without a check and the destination list is copied.
     */
    public static void appendProductsTo(@Nonnull SearchResult resultDst, @Nonnull SearchResult resultSrc) {
        if (!resultSrc.getProducts().isEmpty()) {
            final List<Product> products = new ArrayList<>(resultDst.getProducts());
            products.addAll(resultSrc.getProducts());
            resultDst.setProducts(products);
        }
    }

    /**
     * Source products come first here, e.g. source [c] and destination [a, b] give [c, a, b]; a
     * null destination list counts as empty, and an empty or null source list leaves the
     * destination untouched.
     */
    public static void insertProductsTo(@Nonnull SearchResult resultDst, @Nonnull SearchResult resultSrc) {
        if (resultSrc.getProducts() != null && !resultSrc.getProducts().isEmpty()) {
            final List<Product> products = new ArrayList<>(resultSrc.getProducts());
            if (resultDst.getProducts() != null) {
                products.addAll(resultDst.getProducts());
            }
            resultDst.setProducts(products);
        }
    }

    public static String getProductsIds(@Nonnull List<Product> products) {
        StringBuilder stringBuilder = new StringBuilder();
        String joinedProductsIds;

        // A null or empty list yields the empty builder contents, so the result is never null.
        if (products == null || products.isEmpty()){
            joinedProductsIds = stringBuilder.toString();
        }
        else {
            for (Product product : products) {
                // The comma is skipped only for the element whose index equals the last position,
                // so ids 12, 7, 3 give "12,7,3" with no trailing comma.
                if (products.size() - 1 == products.indexOf(product)) {
                    stringBuilder.append(product.productId);
                } else {
                    stringBuilder.append(product.productId).append(',');
                }
            }
            joinedProductsIds = stringBuilder.toString();
        }
        return joinedProductsIds;
    }

    /**
     * Mutates each entry in place: the top-level article id and the ids nested in price and
     * availability status are normalized the same way, and mapped availability texts are trimmed.
     */
    public static void fixPAA(@Nonnull List<ProductPAA> availabilities) {
        for (ProductPAA availability : availabilities) {
            availability.articleID = fixArticleId(availability.articleID);
            if (availability.price != null) {
                availability.price.articleID = fixArticleId(availability.price.articleID);
            }
            if (availability.availabilityStatus != null) {
                availability.availabilityStatus.articleID = fixArticleId(availability.availabilityStatus.articleID);
            }
            if (availability.mappedAvailability != null) {
                fixMA(availability.mappedAvailability);
            }
        }
    }

    /**
     * Only the first offer of each product is used, and products without offers are dropped; when
     * there are no products the existing priceAndAvailabilities list is returned as is, and its
     * ids are not normalized here.
     */
    public static List<ProductPAA> extractPAA(PricesAndAvailability paaInfo) {
        List<ProductPAA> list;
        if (paaInfo.products != null && paaInfo.products.size() > 0) {
            list = new ArrayList<>(paaInfo.products.size());
            for (AvailabilitiesProduct p : paaInfo.products) {
                if (p.offers != null && p.offers.size() > 0) {
                    ProductPAA paa = new ProductPAA();
                    paa.articleID = fixArticleId(p.articleId);
                    paa.availabilityStatus = p.offers.get(0).availability;
                    paa.price = p.offers.get(0).price;
                    list.add(paa);
                }
            }
        } else {
            list = paaInfo.priceAndAvailabilities;
        }
        return list;
    }

    /**
     * Keys that differ only in leading zeros collapse, e.g. "007" and "7" both become "7", and the
     * value put last in iteration order wins.
     */
    public static Map<String, MappedAvailability> remapWithFixedArticleIds(Map<String, MappedAvailability> map) {
        Map<String, MappedAvailability> remapped = new HashMap<>();
        for (Map.Entry<String, MappedAvailability> entry : map.entrySet()) {
            remapped.put(fixArticleId(entry.getKey()), entry.getValue());
        }
        return remapped;
    }

    /**
     * Returns the same instance it was given, after trimming both text fields when they are set.
     */
    public static MappedAvailability fixMA(@Nonnull MappedAvailability availability) {
        if (availability.text != null) {
            availability.text = availability.text.trim();
        }
        if (availability.additional1 != null) {
            availability.additional1 = availability.additional1.trim();
        }
        return availability;
    }

    /**
     * Pairs each entry's article id with its availability status in list order, without
     * normalizing the ids.
     */
    @SuppressWarnings("unchecked")
    public static List createAvailabilitiesTranslationList(@Nonnull PricesAndAvailability paa) {
        List<ProductAvailability> data = new ArrayList<>(paa.priceAndAvailabilities.size());

        for (int i = 0; i < paa.priceAndAvailabilities.size(); i++) {
            ProductPAA productPAA = paa.priceAndAvailabilities.get(i);
            data.add(new ProductAvailability(productPAA.articleID, productPAA.availabilityStatus));
        }
        return data;
    }

    /**
     * Strips leading zeros from the article id.
     */
    public static String fixArticleId(String id) {
        // Null and empty input both give "", and an id made only of zeros also ends as "", e.g.
        // "000" leaves index at 3 and substring(3) is empty; "00123" gives "123".
        if (id == null || id.length() == 0) {
            return "";
        }
        int index = 0;
        while (index < id.length() && id.charAt(index) == '0') {
            index++;
        }
        return id.substring(index);
    }
}
