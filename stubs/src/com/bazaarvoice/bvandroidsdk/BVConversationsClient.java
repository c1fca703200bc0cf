// Stand-in for the Bazaarvoice Android SDK (com.bazaarvoice.bvandroidsdk, not served on Maven Central):
// the client; prepareCall(request).loadAsync(callback) runs the request against the review service.
package com.bazaarvoice.bvandroidsdk;

public class BVConversationsClient {

    public <T> LoadCall<T> prepareCall(final ConversationsRequest<T> request) {
        return new LoadCall<>(request);
    }
}
