/*
 * Registers data, business-object, content, form and error classes with the Parceler annotation
 * processor so that it generates Parcelable wrappers for them. Values can then cross Android
 * Parcel boundaries through Parcels.wrap and Parcels.unwrap. Classes that are registered directly
 * get wrappers built from their own fields. Fields declared as one of five interfaces
 * (ContentItem, FormField, Option, ResourceOptions, AccountItem) are routed to nested converters.
 * Each converter hands the runtime object back to Parcels.wrap, so the concrete class behind the
 * interface is written and later rebuilt from the wrapper class named in the parcel.
 */
package de.prinorel.android.presentation;

import de.prinorel.android.application.businessobject.immutable.AuthenticationImpl;
import de.prinorel.android.application.businessobject.immutable.CatalogImpl;
import de.prinorel.android.application.businessobject.immutable.CheckoutInformationImpl;
import de.prinorel.android.application.businessobject.immutable.CoordinatesImpl;
import de.prinorel.android.application.businessobject.immutable.LocationImpl;
import de.prinorel.android.application.businessobject.immutable.PriceAttributesImp;
import de.prinorel.android.application.businessobject.immutable.PriceImpl;
import de.prinorel.android.application.businessobject.immutable.ProductPagedListImpl;
import de.prinorel.android.application.businessobject.immutable.StoreProductImpl;
import de.prinorel.android.application.businessobject.immutable.account.AccountBillingAddressImpl;
import de.prinorel.android.application.businessobject.immutable.account.AccountComponentImpl;
import de.prinorel.android.application.businessobject.immutable.account.AccountEmailImpl;
import de.prinorel.android.application.businessobject.immutable.account.AccountPaymentImpl;
import de.prinorel.android.application.businessobject.immutable.account.AccountShippingAddressImpl;
import de.prinorel.android.application.businessobject.immutable.account.CustomerTypeImpl;
import de.prinorel.android.application.businessobject.immutable.account.DeliveryTypeImpl;
import de.prinorel.android.application.businessobject.immutable.account.DivisionImpl;
import de.prinorel.android.application.businessobject.immutable.account.LabelInfoImpl;
import de.prinorel.android.application.businessobject.immutable.account.OrderHeadImpl;
import de.prinorel.android.application.businessobject.immutable.account.OrderImpl;
import de.prinorel.android.application.businessobject.immutable.account.OrderStatusImpl;
import de.prinorel.android.application.businessobject.immutable.account.OrdersListImpl;
import de.prinorel.android.application.businessobject.immutable.account.PagesImpl;
import de.prinorel.android.application.businessobject.immutable.account.PaginationImpl;
import de.prinorel.android.application.businessobject.immutable.account.PaymentTypeImpl;
import de.prinorel.android.application.businessobject.immutable.account.WishListImpl;
import de.prinorel.android.application.businessobject.immutable.bonuscard.BonusCardImpl;
import de.prinorel.android.application.businessobject.immutable.bonuscard.BonusCardOrderImpl;
import de.prinorel.android.application.businessobject.immutable.cart.ActionCodeFeatureImpl;
import de.prinorel.android.application.businessobject.immutable.cart.ActionCodeImpl;
import de.prinorel.android.application.businessobject.immutable.cart.CartEntryImpl;
import de.prinorel.android.application.businessobject.immutable.cart.CartImpl;
import de.prinorel.android.application.businessobject.immutable.cart.GiftCardContainerImpl;
import de.prinorel.android.application.businessobject.immutable.cart.GiftCardImpl;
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
import de.prinorel.android.application.businessobject.immutable.customer.BankAccountImpl;
import de.prinorel.android.application.businessobject.immutable.customer.CustomerCardImpl;
import de.prinorel.android.application.businessobject.immutable.customer.CustomerImpl;
import de.prinorel.android.application.businessobject.immutable.customer.DeliveryPreferenceImpl;
import de.prinorel.android.application.businessobject.immutable.customer.PaymentPreferenceImpl;
import de.prinorel.android.application.businessobject.immutable.filter.FilterGroupImpl;
import de.prinorel.android.application.businessobject.immutable.filter.FilterImpl;
import de.prinorel.android.application.businessobject.immutable.form.BaseFormField;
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
import de.prinorel.android.application.businessobject.immutable.form.option.PaymentOptionDetailsImpl;
import de.prinorel.android.application.businessobject.immutable.form.option.PaymentOptionImpl;
import de.prinorel.android.application.businessobject.immutable.form.option.ResourceOptionsImpl;
import de.prinorel.android.application.businessobject.immutable.form.option.ShippingOptionImpl;
import de.prinorel.android.application.businessobject.immutable.order.AddressImpl;
import de.prinorel.android.application.businessobject.immutable.order.AddresseeImpl;
import de.prinorel.android.application.businessobject.immutable.order.BillingInfoImpl;
import de.prinorel.android.application.businessobject.immutable.order.CheckoutDataImpl;
import de.prinorel.android.application.businessobject.immutable.order.CheckoutDetailsTypeImpl;
import de.prinorel.android.application.businessobject.immutable.order.CheckoutStoresDataImpl;
import de.prinorel.android.application.businessobject.immutable.order.ReferenceDetailsImpl;
import de.prinorel.android.application.businessobject.immutable.product.AvailabilityImpl;
import de.prinorel.android.application.businessobject.immutable.product.ProductImpl;
import de.prinorel.android.application.businessobject.immutable.product.ReviewImpl;
import de.prinorel.android.application.businessobject.immutable.product.VariantImpl;
import de.prinorel.android.application.businessobject.immutable.store.StoreImpl;
import de.prinorel.android.application.businessobject.interfaces.account.AccountItem;
import de.prinorel.android.application.businessobject.interfaces.content.ContentItem;
import de.prinorel.android.application.businessobject.interfaces.form.FormField;
import de.prinorel.android.application.businessobject.interfaces.form.option.Option;
import de.prinorel.android.application.businessobject.interfaces.form.option.ResourceOptions;
import de.prinorel.android.application.businessobject.mutable.MutableProductPagedList;
import de.prinorel.android.application.businessobject.mutable.content.MutableCompositeContentItem;
import de.prinorel.android.application.businessobject.mutable.content.MutableHtmlItem;
import de.prinorel.android.application.businessobject.mutable.content.MutableOrderItem;
import de.prinorel.android.application.error.ApplicationError;
import de.prinorel.android.data.dto.Price;
import de.prinorel.android.data.dto.PriceAttributes;
import de.prinorel.android.data.dto.Product;
import de.prinorel.android.data.dto.product.Availability;
import de.prinorel.android.data.dto.product.Variant;
import de.prinorel.android.data.dto.search.category.ArticleGroupCategory;
import de.prinorel.android.data.dto.search.category.CategoryTreeItem;
import de.prinorel.android.data.dto.search.category.TopCategory;
import de.prinorel.android.data.dto.search2.Meta;
import de.prinorel.android.data.dto.search2.MetaCorrection;
import de.prinorel.android.data.dto.search2.PartialHit;
import de.prinorel.android.data.dto.search2.SearchResult;
import de.prinorel.android.data.dto.search2.facets.Buckets;
import de.prinorel.android.data.dto.search2.facets.Range;
import de.prinorel.android.data.dto.search2.facets.SearchFacet;
import de.prinorel.android.data.dto.search2.facets.Selected;
import de.prinorel.android.data.dto.search2.facets.Sort;
import de.prinorel.android.data.dto.search2.hits.Award;
import de.prinorel.android.data.dto.search2.hits.BasePrice;
import de.prinorel.android.data.dto.search2.hits.Brand;
import de.prinorel.android.data.dto.search2.hits.EnergyEfficiency;
import de.prinorel.android.data.dto.search2.hits.ProductPrices;
import de.prinorel.android.data.dto.search2.priceandavailability.ArticleExclusion;
import de.prinorel.android.data.dto.search2.priceandavailability.AvailabilityStatus;
import de.prinorel.android.data.dto.search2.priceandavailability.MappedAvailability;
import de.prinorel.android.data.dto.search2.priceandavailability.PriceAndAvailabilityAttribute;
import de.prinorel.android.data.dto.search2.priceandavailability.PriceAndAvailabilityScale;
import de.prinorel.android.data.dto.search2.priceandavailability.ProductPAA;
import de.prinorel.android.data.dto.search2.request.FacetFilter;
import de.prinorel.android.data.dto.search2.request.Facets;
import de.prinorel.android.data.dto.search2.request.GlobalFilter;
import de.prinorel.android.data.dto.search2.request.SearchRequest;
import de.prinorel.android.data.dto.search2.request.SortField;
import de.prinorel.android.data.dto.search2.suggestion.SearchLogs;
import de.prinorel.android.data.dto.search2.suggestion.SuggestedBrand;
import de.prinorel.android.data.dto.search2.suggestion.SuggestedCategory;
import de.prinorel.android.data.dto.search2.suggestion.SuggestedProduct;
import de.prinorel.android.data.error.DataError;
import de.prinorel.android.data.error.ServerResponseDataError;
import de.prinorel.android.presentation.error.PresentationError;
import de.prinorel.android.process.error.InternalProcessError;
import de.prinorel.android.process.error.LocationProcessError;
import de.prinorel.android.process.error.PlayServicesProcessError;
import de.prinorel.android.process.error.ProcessError;
import de.prinorel.android.transport.AppError;
import de.prinorel.android.transport.error.CartNotFoundTransportError;
import de.prinorel.android.transport.error.NoConnectionTransportError;
import de.prinorel.android.transport.error.ProductNotFoundTransportError;
import de.prinorel.android.transport.error.RedirectTransportError;
import de.prinorel.android.transport.error.ResourceNotFoundTransportError;
import de.prinorel.android.transport.error.ServerDataError;
import de.prinorel.android.transport.error.TransportError;

import org.parceler.Parcel;
import org.parceler.ParcelClass;
import org.parceler.ParcelClasses;
import org.parceler.Parcels;
import org.parceler.converter.NullableParcelConverter;

/**
 * Parceler generates one wrapper per listed class at compile time, and a nested type reached
 * through a field needs its own entry, which is why entries such as
 * AccordionItemImpl.AccordionSectionImpl and
 * RelatedProductsImpl.RelatedProductsItemImpl.RelatedProductItemImpl appear beside their outer
 * classes. Several simple names occur in more than one package (Price, Product, Availability,
 * AddressImpl, PaymentOptionImpl, PaymentTypeImpl), so the second of each is spelled fully
 * qualified or as a nested name. Entries with an implementations attribute map the listed mutable
 * type onto the wrapper generated for that class, so Parcels.wrap finds a wrapper when handed the
 * mutable type. Entries with a converter attribute send interface-typed fields to the converters
 * below.
 */
@ParcelClasses({
        // results
        @ParcelClass(SuggestedProduct.class),
        @ParcelClass(SuggestedCategory.class),
        @ParcelClass(SuggestedBrand.class),
        @ParcelClass(SearchLogs.class),
        // requests
        @ParcelClass(SortField.class),
        @ParcelClass(GlobalFilter.class),
        @ParcelClass(FacetFilter.class),
        @ParcelClass(Facets.class),
        @ParcelClass(SearchResult.class),
        @ParcelClass(SearchRequest.class),
        @ParcelClass(Buckets.class),
        @ParcelClass(Range.class),
        @ParcelClass(Selected.class),
        @ParcelClass(Sort.class),
        @ParcelClass(Variant.class),
        @ParcelClass(Price.class),
        @ParcelClass(PriceAttributes.class),
        @ParcelClass(Availability.class),
        @ParcelClass(Product.class),
        @ParcelClass(AvailabilityStatus.class),
        @ParcelClass(ArticleExclusion.class),
        @ParcelClass(MappedAvailability.class),
        @ParcelClass(PriceAndAvailabilityAttribute.class),
        @ParcelClass(PriceAndAvailabilityScale.class),
        @ParcelClass(de.prinorel.android.data.dto.search2.priceandavailability.Price.class),
        @ParcelClass(ProductPAA.class),
        @ParcelClass(de.prinorel.android.data.dto.search2.hits.Product.class),
        @ParcelClass(Meta.class),
        @ParcelClass(PartialHit.class),
        @ParcelClass(SearchFacet.class),
        @ParcelClass(de.prinorel.android.data.dto.search2.hits.Availability.class),
        @ParcelClass(EnergyEfficiency.class),
        @ParcelClass(Award.class),
        @ParcelClass(ProductPrices.class),
        @ParcelClass(Brand.class),
        @ParcelClass(MetaCorrection.class),
        @ParcelClass(de.prinorel.android.data.dto.search2.hits.Price.class),
        @ParcelClass(BasePrice.class),
        @ParcelClass(MutableProductPagedList.class),
        @ParcelClass(AddressImpl.class),
        @ParcelClass(DeliveryTypeImpl.class),
        @ParcelClass(DivisionImpl.class),
        @ParcelClass(OrderHeadImpl.class),
        @ParcelClass(OrderImpl.class),
        @ParcelClass(OrdersListImpl.class),
        @ParcelClass(OrderStatusImpl.class),
        @ParcelClass(PagesImpl.class),
        @ParcelClass(PaymentTypeImpl.class),
        @ParcelClass(PaginationImpl.class),
        @ParcelClass(CartImpl.class),
        @ParcelClass(GiftCardContainerImpl.class),
        @ParcelClass(GiftCardImpl.class),
        @ParcelClass(CatalogImpl.class),
        @ParcelClass(CategoryTreeItem.class),
        @ParcelClass(TopCategory.class),
        @ParcelClass(ArticleGroupCategory.class),
        @ParcelClass(CoordinatesImpl.class),
        @ParcelClass(CustomerImpl.class),
        @ParcelClass(LocationImpl.class),
        @ParcelClass(StoreProductImpl.class),
        @ParcelClass(ProductImpl.class),
        @ParcelClass(AvailabilityImpl.class),
        @ParcelClass(FilterImpl.class),
        @ParcelClass(FilterGroupImpl.class),
        @ParcelClass(VariantImpl.class),
        @ParcelClass(BonusCardImpl.class),
        @ParcelClass(CustomerCardImpl.class),
        @ParcelClass(BonusCardOrderImpl.class),
        @ParcelClass(ProductPagedListImpl.class),
        @ParcelClass(PriceImpl.class),
        @ParcelClass(PriceAttributesImp.class),
        @ParcelClass(AuthenticationImpl.class),
        @ParcelClass(ActionCodeFeatureImpl.class),
        @ParcelClass(ActionCodeImpl.class),
        @ParcelClass(CartEntryImpl.class),
        @ParcelClass(BankAccountImpl.class),
        @ParcelClass(DeliveryPreferenceImpl.class),
        @ParcelClass(PaymentPreferenceImpl.class),
        @ParcelClass(CheckoutDetailsItemImpl.class),
        @ParcelClass(AddresseeImpl.class),
        @ParcelClass(CheckoutDetailsTypeImpl.class),
        @ParcelClass(ReferenceDetailsImpl.class),
        @ParcelClass(BillingInfoImpl.class),
        @ParcelClass(CheckoutDataImpl.class),
        @ParcelClass(CheckoutStoresDataImpl.class),
        @ParcelClass(OrderConfirmationItemImpl.class),
        @ParcelClass(value = OrderItemImpl.class, annotation = @org.parceler.Parcel(implementations = MutableOrderItem.class)),
        @ParcelClass(ReviewImpl.class),
        @ParcelClass(StoreImpl.class),
        @ParcelClass(CheckoutInformationImpl.class),
        @ParcelClass(value = ContentItem.class, annotation = @Parcel(converter = ParcelsDeclaration.ContentItemParcelConverter.class)),
        @ParcelClass(value = CompositeContentItemImpl.class, annotation = @org.parceler.Parcel(implementations = MutableCompositeContentItem.class)),
        @ParcelClass(TextItemImpl.class),
        @ParcelClass(CtaButtonItemImpl.class),
        @ParcelClass(TitleItemImpl.class),
        @ParcelClass(TextImageItemImpl.class),
        @ParcelClass(ItemFormFieldImpl.class),
        @ParcelClass(value = HtmlItemImpl.class, annotation = @org.parceler.Parcel(implementations = MutableHtmlItem.class)),
        @ParcelClass(ImageItemImpl.class),
        @ParcelClass(TeaserItemImpl.class),
        @ParcelClass(AccordionItemImpl.class),
        @ParcelClass(AccordionItemImpl.AccordionSectionImpl.class),
        @ParcelClass(CarouselImpl.class),
        @ParcelClass(CarouselImpl.CarouselItemImpl.class),
        @ParcelClass(CategorySliderImpl.class),
        @ParcelClass(CategorySliderImpl.CategorySliderItemImpl.class),
        @ParcelClass(ProductDetailImpl.class),
        @ParcelClass(ProductDetailImpl.ProductDetailItemImpl.class),
        @ParcelClass(ProductItemImpl.class),
        @ParcelClass(RelatedProductsImpl.class),
        @ParcelClass(RelatedProductsImpl.RelatedProductsItemImpl.class),
        @ParcelClass(RelatedProductsImpl.RelatedProductsItemImpl.RelatedProductItemImpl.class),
        @ParcelClass(RecommendationImpl.RecommendationItemImpl.class),
        @ParcelClass(RecommendationImpl.class),
        @ParcelClass(WebItemImpl.class),
        @ParcelClass(DirectPayPalItemImpl.class),
        @ParcelClass(VideoBoxItemImpl.class),
        @ParcelClass(value = FormField.class, annotation = @Parcel(converter = ParcelsDeclaration.FormFieldParcelConverter.class)),
        @ParcelClass(FormImpl.class),
        @ParcelClass(BaseFormField.class),
        @ParcelClass(BaseFormField.ValidatorImpl.class),
        @ParcelClass(BaseFormField.DataAttributesImpl.class),
        @ParcelClass(CheckboxField.class),
        @ParcelClass(DateField.class),
        @ParcelClass(EmailField.class),
        @ParcelClass(HiddenField.class),
        @ParcelClass(IbanField.class),
        @ParcelClass(ItemField.class),
        @ParcelClass(NumberField.class),
        @ParcelClass(PhoneNumberField.class),
        @ParcelClass(RadioGroupField.class),
        @ParcelClass(SelectionField.class),
        @ParcelClass(TextField.class),
        @ParcelClass(TabField.class),
        @ParcelClass(PasswordField.class),
        @ParcelClass(PaymentOptionDetailsImpl.class),
        @ParcelClass(value = Option.class, annotation = @Parcel(converter = ParcelsDeclaration.ContentOptionItemParcelConverter.class)),
        @ParcelClass(value = ResourceOptions.class, annotation = @Parcel(converter = ParcelsDeclaration.ContentOptionsItemParcelConverter.class)),
        @ParcelClass(OptionImpl.class),
        @ParcelClass(ResourceOptionsImpl.class),
        @ParcelClass(PaymentOptionImpl.class),
        @ParcelClass(AccountAddressShippingOptionImpl.class),
        @ParcelClass(ShippingOptionImpl.class),
        @ParcelClass(CaptchaFieldImpl.class),
        // error
        @ParcelClass(AppError.class),
        @ParcelClass(ApplicationError.class),
        @ParcelClass(DataError.class),
        @ParcelClass(PresentationError.class),
        @ParcelClass(ProcessError.class),
        @ParcelClass(TransportError.class),
        @ParcelClass(InternalProcessError.class),
        @ParcelClass(LocationProcessError.class),
        @ParcelClass(NoConnectionTransportError.class),
        @ParcelClass(PlayServicesProcessError.class),
        @ParcelClass(ResourceNotFoundTransportError.class),
        @ParcelClass(RedirectTransportError.class),
        @ParcelClass(ProductNotFoundTransportError.class),
        @ParcelClass(CartNotFoundTransportError.class),
        @ParcelClass(ServerDataError.class),
        @ParcelClass(ServerResponseDataError.class),
        // account
        @ParcelClass(value = AccountItem.class, annotation = @Parcel(converter = ParcelsDeclaration.AccountComponentParcelConverter.class)),
        @ParcelClass(AccountComponentImpl.class),
        @ParcelClass(AccountPaymentImpl.class),
        @ParcelClass(AccountPaymentImpl.PaymentOptionImpl.class),
        @ParcelClass(AccountPaymentImpl.PaymentOptionImpl.PaymentTypeImpl.class),
        @ParcelClass(AccountEmailImpl.class),
        @ParcelClass(AccountShippingAddressImpl.class),
        @ParcelClass(AccountBillingAddressImpl.class),
        @ParcelClass(de.prinorel.android.application.businessobject.immutable.account.AddressImpl.class),
        @ParcelClass(LabelInfoImpl.class),
        @ParcelClass(LabelInfoImpl.AcademicTitle.class),
        @ParcelClass(LabelInfoImpl.Salutation.class),
        @ParcelClass(LabelInfoImpl.DeliveryCategory.class),
        @ParcelClass(WishListImpl.class),
        @ParcelClass(CustomerTypeImpl.class)
}) public final class ParcelsDeclaration {
    // The class exists only to carry the registration annotation, which is read when the code is
    // compiled, and to hold the converters, so no instance is ever needed.
    private ParcelsDeclaration() {}

    // Handles fields declared as AccountItem, an interface that Parceler cannot instantiate when
    // it reads a parcel. NullableParcelConverter writes a presence marker itself and calls the two
    // methods below only for a non-null value. A null AccountItem field is therefore read back as
    // null without either method running. The class is static and public so that generated code
    // can create it without an enclosing instance.
    public static class AccountComponentParcelConverter extends NullableParcelConverter<AccountItem> {
        /**
         * Only reached for a non-null input, so the wrap below is never handed null.
         */
        @Override
        public void nullSafeToParcel(final AccountItem input, final android.os.Parcel parcel) {
            // Parcels.wrap looks up the wrapper generated for the runtime class, for example
            // AccountEmailImpl, and writeParcelable records that wrapper's class name followed by
            // its contents. If the runtime class has no wrapper, because it is missing from the
            // list above and not covered by an implementations entry, Parcels.wrap throws at
            // runtime. The flag 0 marks the write as an ordinary value write rather than a return
            // value.
            parcel.writeParcelable(Parcels.wrap(input), 0);
        }

        /**
         * Must read in the same order as the write above: the presence marker has already been
         * consumed by the base class, so the next item in the parcel is the wrapper that was
         * written.
         */
        @Override public AccountItem nullSafeFromParcel(final android.os.Parcel parcel) {
            // readParcelable resolves the recorded wrapper class name with the loader that defined
            // AccountItem, which is the app's own loader; the framework's default loader would not
            // see app classes. Parcels.unwrap then returns the object held by the rebuilt wrapper,
            // so an AccountShippingAddressImpl written out comes back as an
            // AccountShippingAddressImpl, typed as AccountItem.
            return Parcels.unwrap(parcel.readParcelable(AccountItem.class.getClassLoader()));
        }
    }

    // Handles fields declared as FormField, for example a form's list of fields holding a mix of
    // TextField, CheckboxField and RadioGroupField objects. Each element passes through this
    // converter separately, so every field keeps its own concrete class across the parcel.
    public static class FormFieldParcelConverter extends NullableParcelConverter<FormField> {
        /**
         * For a list of three fields where the second is null, the base class writes a present
         * marker and calls this method, writes an absent marker and skips the call, then writes a
         * present marker and calls this method again.
         */
        @Override
        public void nullSafeToParcel(final FormField input, final android.os.Parcel parcel) {
            // The concrete field class must be one of the registered form field classes, such as
            // EmailField or PasswordField; otherwise no wrapper exists and wrapping fails.
            // Subclass fields are written by that subclass's own wrapper, not by the BaseFormField
            // wrapper, because the lookup goes by runtime class.
            parcel.writeParcelable(Parcels.wrap(input), 0);
        }

        /**
         * The order of reads mirrors the write order in nullSafeToParcel, and the two methods must
         * be changed together.
         */
        @Override public FormField nullSafeFromParcel(final android.os.Parcel parcel) {
            // Uses the FormField loader to turn the recorded wrapper name back into a class. The
            // unwrapped value is returned as the interface type; callers that need the concrete
            // field type must check it themselves.
            return Parcels.unwrap(parcel.readParcelable(FormField.class.getClassLoader()));
        }
    }

    // Handles fields declared as ResourceOptions. The name says "ContentOptions" but the type
    // handled is ResourceOptions, and the annotation entry above pairs this class with
    // ResourceOptions.class.
    public static class ContentOptionsItemParcelConverter extends NullableParcelConverter<ResourceOptions> {
        /**
         * The null check lives in NullableParcelConverter, which is why this body can pass the
         * input straight to Parcels.wrap.
         */
        @Override
        public void nullSafeToParcel(final ResourceOptions input, final android.os.Parcel parcel) {
            // ResourceOptionsImpl is the registered implementation here. Any other class
            // implementing ResourceOptions needs its own entry in the list before it can be
            // written through this converter.
            parcel.writeParcelable(Parcels.wrap(input), 0);
        }

        /**
         * Reading here mirrors the single writeParcelable in nullSafeToParcel, so nothing else may
         * be written between the marker and the wrapper.
         */
        @Override public ResourceOptions nullSafeFromParcel(final android.os.Parcel parcel) {
            // Resolves and rebuilds the wrapper with the loader that defined ResourceOptions, then
            // unwraps it. The result is the same concrete class that was written.
            return Parcels.unwrap(parcel.readParcelable(ResourceOptions.class.getClassLoader()));
        }
    }

    // Handles fields declared as Option. Registered implementations include OptionImpl,
    // PaymentOptionImpl, ShippingOptionImpl and AccountAddressShippingOptionImpl, and each is
    // rebuilt as its own class rather than being flattened to OptionImpl.
    public static class ContentOptionItemParcelConverter extends NullableParcelConverter<Option> {
        /**
         * As in the other converters, a null option is handled entirely by the base class's
         * marker, so this method sees only real values.
         */
        @Override
        public void nullSafeToParcel(final Option input, final android.os.Parcel parcel) {
            // For a ShippingOptionImpl input, wrap selects the wrapper generated for
            // ShippingOptionImpl, and the parcel records that wrapper's name, so the read side
            // knows which class to rebuild.
            parcel.writeParcelable(Parcels.wrap(input), 0);
        }

        /**
         * The single read here matches the single write in nullSafeToParcel.
         */
        @Override public Option nullSafeFromParcel(final android.os.Parcel parcel) {
            // The loader of Option is used to resolve the recorded wrapper class. The value comes
            // back typed as Option with its original concrete class intact.
            return Parcels.unwrap(parcel.readParcelable(Option.class.getClassLoader()));
        }
    }

    // Handles fields declared as ContentItem, which covers the widest set of implementations in
    // the list: text, title, image, teaser, accordion, carousel, slider, product, recommendation,
    // web, video, PayPal, order and checkout items. A composite item that holds further
    // ContentItem values reaches this converter again for each child, so nested content is written
    // recursively, one wrapper per item.
    public static class ContentItemParcelConverter extends NullableParcelConverter<ContentItem> {
        /**
         * Only non-null items arrive here. A null slot in a list of content items is kept as null
         * by the base class and is not dropped.
         */
        @Override
        public void nullSafeToParcel(final ContentItem input, final android.os.Parcel parcel) {
            // A MutableHtmlItem or MutableCompositeContentItem input is written through the
            // wrapper registered for HtmlItemImpl or CompositeContentItemImpl, because of the
            // implementations attribute on those entries. Any other item type must be registered
            // directly, or wrap fails when it is called.
            parcel.writeParcelable(Parcels.wrap(input), 0);
        }

        /**
         * Must consume exactly what nullSafeToParcel wrote, one parcelable, so that any reads that
         * follow in the enclosing parcel stay aligned.
         */
        @Override public ContentItem nullSafeFromParcel(final android.os.Parcel parcel) {
            // readParcelable uses the ContentItem loader to find the recorded wrapper class and
            // build it through its creator. Parcels.unwrap returns the item it holds, for example
            // a CarouselImpl with its CarouselItemImpl children, typed as ContentItem.
            return Parcels.unwrap(parcel.readParcelable(ContentItem.class.getClassLoader()));
        }
    }
}
