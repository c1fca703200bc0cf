// Stand-in for the Bazaarvoice Android SDK (com.bazaarvoice.bvandroidsdk, not served on Maven Central):
// the result callback of LoadCall.loadAsync, called on the main thread.
package com.bazaarvoice.bvandroidsdk;

public interface ConversationsCallback<T> {
    void onSuccess(T response);

    void onFailure(BazaarException exception);
}
