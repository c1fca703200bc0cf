/*
 * Chooses which ContentItem implementation a ModelMapper should build for a given content DTO. The
 * constructor fills a class-to-class table once through setupMapping. get then looks up the exact
 * runtime class of the request's source, creates the matching implementation through its
 * no-argument constructor and lets the held ModelMapper copy the source's properties into it.
 * Requests for types outside ContentItem and requests with a Cart source are answered with null,
 * as are sources whose class has no entry, which are also logged.
 */
package de.prinorel.android.application.mapper;

import de.prinorel.android.application.businessobject.immutable.cart.CartImpl;
import de.prinorel.android.application.businessobject.immutable.content.AccordionItemImpl;
import de.prinorel.android.application.businessobject.immutable.content.CarouselImpl;
import de.prinorel.android.application.businessobject.immutable.content.CategorySliderImpl;
import de.prinorel.android.application.businessobject.immutable.content.CheckoutDetailsItemImpl;
import de.prinorel.android.application.businessobject.immutable.content.CompositeContentItemImpl;
import de.prinorel.android.application.businessobject.immutable.content.CtaButtonItemImpl;
import de.prinorel.android.application.businessobject.immutable.content.DirectPayPalItemImpl;
import de.prinorel.android.application.businessobject.immutable.content.HtmlItemImpl;
import de.prinorel.android.application.businessobject.immutable.content.ImageItemImpl;
import de.prinorel.android.application.businessobject.immutable.content.ItemFormFieldImpl;
import de.prinorel.android.application.businessobject.immutable.content.OrderConfirmationItemImpl;
import de.prinorel.android.application.businessobject.immutable.content.OrderItemImpl;
import de.prinorel.android.application.businessobject.immutable.content.ProductDetailImpl;
import de.prinorel.android.application.businessobject.immutable.content.ProductItemImpl;
import de.prinorel.android.application.businessobject.immutable.content.RecommendationImpl;
import de.prinorel.android.application.businessobject.immutable.content.RelatedProductsImpl;
import de.prinorel.android.application.businessobject.immutable.content.TeaserItemImpl;
import de.prinorel.android.application.businessobject.immutable.content.TextImageItemImpl;
import de.prinorel.android.application.businessobject.immutable.content.TextItemImpl;
import de.prinorel.android.application.businessobject.immutable.content.TitleItemImpl;
import de.prinorel.android.application.businessobject.immutable.content.VideoBoxItemImpl;
import de.prinorel.android.application.businessobject.immutable.content.WebItemImpl;
import de.prinorel.android.application.businessobject.immutable.form.FormImpl;
import de.prinorel.android.application.businessobject.immutable.form.field.CaptchaFieldImpl;
import de.prinorel.android.application.businessobject.immutable.form.field.CheckboxField;
import de.prinorel.android.application.businessobject.immutable.form.field.DateField;
import de.prinorel.android.application.businessobject.immutable.form.field.EmailField;
import de.prinorel.android.application.businessobject.immutable.form.field.HiddenField;
import de.prinorel.android.application.businessobject.immutable.form.field.IbanField;
import de.prinorel.android.application.businessobject.immutable.form.field.ItemField;
import de.prinorel.android.application.businessobject.immutable.form.field.NumberField;
import de.prinorel.android.application.businessobject.immutable.form.field.PasswordField;
import de.prinorel.android.application.businessobject.immutable.form.field.PhoneNumberField;
import de.prinorel.android.application.businessobject.immutable.form.field.RadioGroupField;
import de.prinorel.android.application.businessobject.immutable.form.field.SelectionField;
import de.prinorel.android.application.businessobject.immutable.form.field.TabField;
import de.prinorel.android.application.businessobject.immutable.form.field.TextField;
import de.prinorel.android.application.businessobject.immutable.form.option.AccountAddressShippingOptionImpl;
import de.prinorel.android.application.businessobject.immutable.form.option.OptionImpl;
import de.prinorel.android.application.businessobject.immutable.form.option.PaymentOptionImpl;
import de.prinorel.android.application.businessobject.immutable.form.option.ResourceOptionsImpl;
import de.prinorel.android.application.businessobject.immutable.form.option.ShippingOptionImpl;
import de.prinorel.android.application.businessobject.interfaces.content.ContentItem;
import de.prinorel.android.data.dto.cart.Cart;
import de.prinorel.android.data.dto.content.AccordionComponent;
import de.prinorel.android.data.dto.content.CarouselComponent;
import de.prinorel.android.data.dto.content.CartComponent;
import de.prinorel.android.data.dto.content.CategorySliderComponent;
import de.prinorel.android.data.dto.content.CheckoutDetailsComponent;
import de.prinorel.android.data.dto.content.ContentComponent;
import de.prinorel.android.data.dto.content.DirectPayPalPaymentComponent;
import de.prinorel.android.data.dto.content.HtmlComponent;
import de.prinorel.android.data.dto.content.ImageComponent;
import de.prinorel.android.data.dto.content.ItemFormFieldComponent;
import de.prinorel.android.data.dto.content.OrderComponent;
import de.prinorel.android.data.dto.content.OrderConfirmationComponent;
import de.prinorel.android.data.dto.content.ParSysComponent;
import de.prinorel.android.data.dto.content.ProductComponent;
import de.prinorel.android.data.dto.content.ProductDetailComponent;
import de.prinorel.android.data.dto.content.RecommendationComponent;
import de.prinorel.android.data.dto.content.RelatedProductsComponent;
import de.prinorel.android.data.dto.content.TeaserComponent;
import de.prinorel.android.data.dto.content.TextComponent;
import de.prinorel.android.data.dto.content.TextImageComponent;
import de.prinorel.android.data.dto.content.TitleComponent;
import de.prinorel.android.data.dto.content.VideoBoxComponent;
import de.prinorel.android.data.dto.content.WebComponent;
import de.prinorel.android.data.dto.form.FormComponent;
import de.prinorel.android.data.dto.form.field.CaptchaFormField;
import de.prinorel.android.data.dto.form.field.CheckboxFormField;
import de.prinorel.android.data.dto.form.field.CtaButtonComponent;
import de.prinorel.android.data.dto.form.field.DateFormField;
import de.prinorel.android.data.dto.form.field.EmailFormField;
import de.prinorel.android.data.dto.form.field.HiddenFormField;
import de.prinorel.android.data.dto.form.field.IbanFormField;
import de.prinorel.android.data.dto.form.field.ItemFormField;
import de.prinorel.android.data.dto.form.field.NumberFormField;
import de.prinorel.android.data.dto.form.field.PasswordFormField;
import de.prinorel.android.data.dto.form.field.RadioFormField;
import de.prinorel.android.data.dto.form.field.SelectionFormField;
import de.prinorel.android.data.dto.form.field.TabFormField;
import de.prinorel.android.data.dto.form.field.TelephoneFormField;
import de.prinorel.android.data.dto.form.field.TextFormField;
import de.prinorel.android.data.dto.form.option.AccountAddressShippingOption;
import de.prinorel.android.data.dto.form.option.Option;
import de.prinorel.android.data.dto.form.option.PaymentOption;
import de.prinorel.android.data.dto.form.option.ResourceOptions;
import de.prinorel.android.data.dto.form.option.ShippingOption;

import java.util.IdentityHashMap;
import java.util.Map;

import javax.annotation.Nonnull;

import org.modelmapper.ModelMapper;
import org.modelmapper.Provider;

import timber.log.Timber;

/**
 * Explicitly sets up the mapping from transfer object types to their ContentItem implementations.
 * <p/>
 * The implementation is created through its default constructor and then filled by the ModelMapper.
 */
public class ContentItemProvider implements Provider<ContentItem> {

    /**
     * Keyed by DTO class and compared by identity, so a lookup matches only the exact class
     * registered, and a subclass of a registered DTO finds no entry. Class objects are unique per
     * class loader, so identity is enough here. Filled only by setupMapping during construction
     * and only read afterwards.
     */
    private final Map<Class<? extends ContentComponent>, Class<? extends ContentItem>> mapping;
    /**
     * Used by get to copy a source's properties into the freshly created instance; it is the
     * mapper passed to the constructor, so that mapper's configuration governs the copy.
     */
    private final ModelMapper modelMapper;

    /**
     * The ModelMapper is only stored; the table is built right away, so the provider is ready as
     * soon as the constructor returns.
     */
    public ContentItemProvider(@Nonnull final ModelMapper modelMapper) {
        super();
        this.modelMapper = modelMapper;
        // Must be created before setupMapping runs, since setupMapping writes straight into it.
        mapping = new IdentityHashMap<Class<? extends ContentComponent>, Class<? extends ContentItem>>();
        setupMapping();
    }

    /**
     * Answers in three ways: null when the request is out of scope or the source class is not in
     * the table, a new filled instance when it is, or a RuntimeException when creating or filling
     * fails.
     */
    @Override
    public ContentItem get(final ProvisionRequest<ContentItem> request) {
        ContentItem contentItem = null;
        // The requested type gates the work: a ContentItem request with a TextComponent source
        // goes on, while a request for Object fails isAssignableFrom and yields null. Cart sources
        // are skipped even when a ContentItem is requested, so this provider never builds from a
        // Cart.
        if (ContentItem.class.isAssignableFrom(request.getRequestedType()) && !Cart.class.isInstance(request.getSource())) {
            final Object source = request.getSource();

            try {
                // The implementation class is picked from the source's runtime class only, and the
                // requested type is not consulted again, so a TextComponent source always yields a
                // TextItemImpl. A null source fails here inside the try and is rethrown wrapped.
                final Class<? extends ContentItem> clazz = mapping.get(source.getClass());

                if (clazz == null) {
                    // The source is reported by class name and the method returns null, so a new
                    // DTO type needs its pair added in setupMapping.
                    Timber.w("%s not added to mapping in ContentItemProvider yet", source.getClass().toString());
                } else {
                    // Needs an accessible no-argument constructor on the implementation; if it is
                    // missing or throws, the failure reaches the catch below.
                    contentItem = clazz.newInstance();
                    // Fills the new instance in place rather than letting ModelMapper create one,
                    // so the result keeps the concrete class chosen above.
                    modelMapper.map(source, contentItem);
                }
            } catch (final Exception exception) {
                // Checked reflection exceptions and any runtime failure from mapping are all
                // rethrown inside a RuntimeException, with the original as cause.
                throw new RuntimeException(exception);
            }
        }
        // Still null when the request was out of scope or the source class had no entry.
        return contentItem;
    }

    /**
     * Setup mapping between transfer objects and their ContentItem implementations
     */
    private void setupMapping() {
        // Each pair maps one concrete DTO class to the implementation that get instantiates for
        // it. The generic bounds make the compiler reject a key that is not a ContentComponent or
        // a value that is not a ContentItem, so the form field and option DTOs below are
        // ContentComponent types too.
        mapping.put(ParSysComponent.class, CompositeContentItemImpl.class);
        mapping.put(ItemFormFieldComponent.class, ItemFormFieldImpl.class);
        mapping.put(TextComponent.class, TextItemImpl.class);
        mapping.put(TitleComponent.class, TitleItemImpl.class);
        mapping.put(TextImageComponent.class, TextImageItemImpl.class);
        mapping.put(HtmlComponent.class, HtmlItemImpl.class);
        mapping.put(ImageComponent.class, ImageItemImpl.class);
        mapping.put(AccordionComponent.class, AccordionItemImpl.class);
        mapping.put(CarouselComponent.class, CarouselImpl.class);
        mapping.put(CategorySliderComponent.class, CategorySliderImpl.class);
        mapping.put(ProductComponent.class, ProductItemImpl.class);
        mapping.put(ProductDetailComponent.class, ProductDetailImpl.class);
        mapping.put(RelatedProductsComponent.class, RelatedProductsImpl.class);
        mapping.put(RecommendationComponent.class, RecommendationImpl.class);
        mapping.put(TeaserComponent.class, TeaserItemImpl.class);
        mapping.put(ItemFormFieldComponent.class, ItemFormFieldImpl.class);
        mapping.put(WebComponent.class, WebItemImpl.class);
        mapping.put(DirectPayPalPaymentComponent.class, DirectPayPalItemImpl.class);
        mapping.put(VideoBoxComponent.class, VideoBoxItemImpl.class);
        // CartComponent is mapped here, whereas sources that are Cart instances are turned away at
        // the start of get before this table is consulted.
        mapping.put(CartComponent.class, CartImpl.class);
        mapping.put(OrderComponent.class, OrderItemImpl.class);
        mapping.put(CheckoutDetailsComponent.class, CheckoutDetailsItemImpl.class);
        mapping.put(OrderConfirmationComponent.class, OrderConfirmationItemImpl.class);
        mapping.put(CtaButtonComponent.class, CtaButtonItemImpl.class);

        /* form and form fields mapping */
        mapping.put(FormComponent.class, FormImpl.class);
        // Because lookup is by exact class, each concrete field DTO needs its own line; putting a
        // class a second time replaces its earlier target, so the last put wins.
        mapping.put(CheckboxFormField.class, CheckboxField.class);
        mapping.put(DateFormField.class, DateField.class);
        mapping.put(EmailFormField.class, EmailField.class);
        mapping.put(HiddenFormField.class, HiddenField.class);
        mapping.put(ItemFormField.class, ItemField.class);
        mapping.put(IbanFormField.class, IbanField.class);
        mapping.put(NumberFormField.class, NumberField.class);
        mapping.put(RadioFormField.class, RadioGroupField.class);
        mapping.put(SelectionFormField.class, SelectionField.class);
        mapping.put(TelephoneFormField.class, PhoneNumberField.class);
        mapping.put(TextFormField.class, TextField.class);
        mapping.put(TabFormField.class, TabField.class);

        /* option mapping */
        mapping.put(Option.class, OptionImpl.class);
        // Lookup does not walk up the class hierarchy, so a source whose class is not listed here
        // finds no entry even when it extends Option.
        mapping.put(ResourceOptions.class, ResourceOptionsImpl.class);
        mapping.put(PaymentOption.class, PaymentOptionImpl.class);
        mapping.put(AccountAddressShippingOption.class, AccountAddressShippingOptionImpl.class);
        mapping.put(ShippingOption.class, ShippingOptionImpl.class);

        /* specific field type mapping */
        mapping.put(PasswordFormField.class, PasswordField.class);
        mapping.put(CaptchaFormField.class, CaptchaFieldImpl.class);
    }
}
