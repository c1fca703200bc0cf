/*
 * Shows simple content framed by two password-reset messages. addComponent copies the received
 * composite into a mutable copy using the injected ModelMapper and rebuilds its item list with one
 * message first and one last. The result then goes to the SimpleContentActivity implementation, so
 * inject() must have filled mModelMapper before content arrives.
 */
package de.prinorel.android.presentation.activity;

import android.support.annotation.NonNull;

import de.prinorel.android.application.businessobject.immutable.content.CompositeContentItemImpl;
import de.prinorel.android.application.businessobject.interfaces.content.CompositeContentItem;
import de.prinorel.android.application.businessobject.interfaces.content.ContentItem;
import de.prinorel.android.application.businessobject.mutable.content.MutableCompositeContentItem;
import de.prinorel.android.application.businessobject.mutable.content.MutableHtmlItem;
import de.prinorel.android.presentation.R;

import java.util.ArrayList;

import javax.inject.Inject;

import org.androidannotations.annotations.EActivity;
import org.modelmapper.ModelMapper;

@EActivity(R.layout.activity_simple_content)
public class PasswordForgottenActivity extends SimpleContentActivity {

    @Inject
    ModelMapper mModelMapper;

    @Override
    public void inject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void addComponent(@NonNull CompositeContentItem content) {
        // The cast requires the content to be a CompositeContentItemImpl; any other implementation
        // throws ClassCastException.
        MutableCompositeContentItem mutableContent = new MutableCompositeContentItem((CompositeContentItemImpl) content, mModelMapper);
        // The items are copied into a new list, so the original content's list is never changed.
        ArrayList<ContentItem> updatedContentItems = new ArrayList<>(content.getContentItems());

        // Index 0 puts the top message first and add appends the bottom one. For instance, three
        // items become five.
        updatedContentItems.add(0, new MutableHtmlItem(getString(R.string.forgotten_password_top_message)));
        updatedContentItems.add(new MutableHtmlItem(getString(R.string.forgotten_password_bottom_message)));

        mutableContent.setContentItems(updatedContentItems);
        super.addComponent(mutableContent);
    }

}
