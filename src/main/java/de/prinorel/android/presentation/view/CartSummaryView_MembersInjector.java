/*
 * Dagger members injector for CartSummaryView: it holds a TextProvider provider and, on each
 * injection, writes a freshly obtained TextProvider into the view's package-visible mTextProvider
 * field.
 */
package de.prinorel.android.presentation.view;

import dagger.MembersInjector;

import de.prinorel.android.presentation.provider.TextProvider;

import javax.inject.Provider;

public final class CartSummaryView_MembersInjector
    implements MembersInjector<CartSummaryView> {
  private final Provider<TextProvider> mTextProvider;

  public CartSummaryView_MembersInjector(Provider<TextProvider> mTextProvider) {  
    assert mTextProvider != null;
    this.mTextProvider = mTextProvider;
  }

  public static MembersInjector<CartSummaryView> create(
      Provider<TextProvider> mTextProvider) {    
    return new CartSummaryView_MembersInjector(mTextProvider);
  }

  @Override
  public void injectMembers(CartSummaryView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    
    // Each call asks the provider again, so whether views share one TextProvider depends on the
    // provider's scope.
    instance.mTextProvider = mTextProvider.get();
  }

  public static void injectMTextProvider(
      CartSummaryView instance, Provider<TextProvider> mTextProvider) {    
    // Static variant that injects only this field, without the null check on the instance.
    instance.mTextProvider = mTextProvider.get();
  }
}
