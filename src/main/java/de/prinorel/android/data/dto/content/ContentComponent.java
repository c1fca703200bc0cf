/*
 * Roots the polymorphic content tree: Jackson reads the resourceType of each JSON object and
 * builds the subclass registered for that name, recursing wherever a subclass holds further
 * ContentComponent fields or lists, as in ParSysComponent, AccordionComponent,
 * ProductDetailComponent and RecommendationComponent. Form and option classes are registered in
 * the same table, so their names resolve wherever a content component is read. Most names come
 * from each subclass's RESOURCE_TYPE constant, so renaming a constant changes the JSON it accepts.
 */
package de.prinorel.android.data.dto.content;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import de.prinorel.android.data.dto.form.FormComponent;
import de.prinorel.android.data.dto.form.field.CtaButtonComponent;
import de.prinorel.android.data.dto.form.option.AccountAddressShippingOption;
import de.prinorel.android.data.dto.form.option.Option;
import de.prinorel.android.data.dto.form.option.PaymentOption;
import de.prinorel.android.data.dto.form.option.ResourceOptions;
import de.prinorel.android.data.dto.form.option.ShippingOption;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

/**
 * EXISTING_PROPERTY with visible=true makes Jackson read resourceType to choose the class and also
 * store it in the resourceType field; on writing it adds no type id of its own, so the field's
 * current value is what appears in the JSON.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.EXISTING_PROPERTY, property = "resourceType", visible = true)
@JsonSubTypes({
        // Names match exactly and case-sensitively: "parsys" builds ParSysComponent, "ParSys" does
        // not. With default mapper settings an object whose resourceType is missing or unlisted
        // fails to deserialize, as no default implementation is declared. Both "accessoriestabs"
        // and "similarproducts" map to RelatedProductsComponent.
        @JsonSubTypes.Type(name = ParSysComponent.RESOURCE_TYPE, value = ParSysComponent.class),
        @JsonSubTypes.Type(name = CarouselComponent.RESOURCE_TYPE, value = CarouselComponent.class),
        @JsonSubTypes.Type(name = CategorySliderComponent.RESOURCE_TYPE, value = CategorySliderComponent.class),
        @JsonSubTypes.Type(name = ImageComponent.RESOURCE_TYPE, value = ImageComponent.class),
        @JsonSubTypes.Type(name = RecommendationComponent.RESOURCE_TYPE, value = RecommendationComponent.class),
        @JsonSubTypes.Type(name = TeaserComponent.RESOURCE_TYPE, value = TeaserComponent.class),
        @JsonSubTypes.Type(name = AccordionComponent.RESOURCE_TYPE, value = AccordionComponent.class),
        @JsonSubTypes.Type(name = TextComponent.RESOURCE_TYPE, value = TextComponent.class),
        @JsonSubTypes.Type(name = TitleComponent.RESOURCE_TYPE, value = TitleComponent.class),
        @JsonSubTypes.Type(name = TextImageComponent.RESOURCE_TYPE, value = TextImageComponent.class),
        @JsonSubTypes.Type(name = ItemFormFieldComponent.RESOURCE_TYPE, value = ItemFormFieldComponent.class),
        @JsonSubTypes.Type(name = ProductDetailComponent.RESOURCE_TYPE, value = ProductDetailComponent.class),
        @JsonSubTypes.Type(name = ProductComponent.RESOURCE_TYPE, value = ProductComponent.class),
        @JsonSubTypes.Type(name = HtmlComponent.RESOURCE_TYPE, value = HtmlComponent.class),
        @JsonSubTypes.Type(name = RelatedProductsComponent.RESOURCE_TYPE_ACCESSORIES, value = RelatedProductsComponent.class),
        @JsonSubTypes.Type(name = RelatedProductsComponent.RESOURCE_TYPE_SIMILAR_PRODUCTS, value = RelatedProductsComponent.class),
        @JsonSubTypes.Type(name = WebComponent.RESOURCE_TYPE, value = WebComponent.class),
        @JsonSubTypes.Type(name = DirectPayPalPaymentComponent.RESOURCE_TYPE, value = DirectPayPalPaymentComponent.class),
        @JsonSubTypes.Type(name = VideoBoxComponent.RESOURCE_TYPE, value = VideoBoxComponent.class),
        @JsonSubTypes.Type(name = "form", value = FormComponent.class),
        @JsonSubTypes.Type(name = CartComponent.RESOURCE_TYPE, value = CartComponent.class),
        @JsonSubTypes.Type(name = OrderComponent.RESOURCE_TYPE, value = OrderComponent.class),
        @JsonSubTypes.Type(name = "option", value = Option.class),
        @JsonSubTypes.Type(name = "option", value = ResourceOptions.class),
        @JsonSubTypes.Type(name = "paymentOption", value = PaymentOption.class),
        @JsonSubTypes.Type(name = "shippingOption", value = ShippingOption.class),
        @JsonSubTypes.Type(name = "accountAddressShippingOption", value = AccountAddressShippingOption.class),
        @JsonSubTypes.Type(name = CheckoutDetailsComponent.RESOURCE_TYPE, value = CheckoutDetailsComponent.class),
        @JsonSubTypes.Type(name = OrderConfirmationComponent.RESOURCE_TYPE, value = OrderConfirmationComponent.class),
        @JsonSubTypes.Type(name = "cTAButton", value = CtaButtonComponent.class), })
@SuppressFBWarnings(
        value = { "UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD", "URF_UNREAD_PUBLIC_OR_PROTECTED_FIELD" },
        justification = "the fields are unread and seem to be unused because this is done server-side")
public class ContentComponent {
    // Set from the JSON when reading and written back unchanged; code that builds components by
    // hand must set it, or the written JSON carries no usable type name.
    public String resourceType;
}
