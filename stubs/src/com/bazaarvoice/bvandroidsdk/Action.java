// Stand-in for the Bazaarvoice Android SDK (com.bazaarvoice.bvandroidsdk, not served on Maven Central):
// what a submission does; only submitting is used.
package com.bazaarvoice.bvandroidsdk;

public enum Action {
    Submit
}
