/*
 * Subclass of MoreFragment that binds its views through the AndroidAnnotations runtime and
 * supplies a builder for new instances. During onCreate the fragment registers itself on its own
 * OnViewChangedNotifier. Once the view exists, onViewCreated fires that notifier, which calls
 * onViewChanged. That method looks up the root view, the logout button and the social media view,
 * then runs the base init(). onDestroyView clears those references again.
 */
package de.prinorel.android.presentation.fragment.main;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.otto.Subscribe;

import de.prinorel.android.application.event.AuthenticationServiceEvent;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.view.SocialMediaView;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MoreFragment_
    extends MoreFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Root of the fragment's view. Every lookup in internalFindViewById goes through it. It is
     * null before onCreateView and again after onDestroyView.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes this instance's notifier the current one, so the
        // registerOnViewChangedListener call inside init_ attaches this fragment to it. The
        // previously current notifier is put back only after super.onCreate has run.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null when no view exists, rather than throwing, so a binding made outside the
        // view's lifetime leaves its field null.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view built by the base class takes priority. Only when it returns null is
        // fragment_more inflated, with attachToRoot false because the fragment manager adds the
        // view to the container itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_more, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the bound fields keeps the fragment from holding a destroyed view tree while the
        // fragment itself stays alive. onViewChanged assigns them again for the next view.
        contentView_ = null;
        mRootView = null;
        mLogOutButton = null;
        mSocialMediaView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        inject();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The notifier fires after the base onViewCreated, so the fields are bound and init() runs
        // only after the base class has handled the view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mRootView = ((View) hasViews.internalFindViewById(R.id.fragment_more_rootView));
        mLogOutButton = ((TextView) hasViews.internalFindViewById(R.id.fragment_more_buttonLogout));
        mSocialMediaView = ((SocialMediaView) hasViews.internalFindViewById(R.id.fragment_more_social_media_view));
        // init() runs only after all three fields are assigned, so it can rely on them. An id
        // absent from the layout leaves its field null.
        init();
    }

    @Override
    @Subscribe
    public void onAuthenticationUpdate(@NonNull AuthenticationServiceEvent authenticationServiceEvent) {
        // Otto looks for @Subscribe methods only on the registered object's own class, so the
        // handlers of the base class are declared again here.
        super.onAuthenticationUpdate(authenticationServiceEvent);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, MoreFragment>
    {

        @Override
        public MoreFragment build() {
            // setArguments is called before the instance is returned, so the builder's bundle is
            // attached before the fragment is added anywhere.
            MoreFragment_ fragment_ = new MoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
