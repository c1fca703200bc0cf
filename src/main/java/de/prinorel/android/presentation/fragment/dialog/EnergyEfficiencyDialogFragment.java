/*
 * Shows a full-screen, untitled dialog with a product's energy efficiency label, loaded from a URL
 * given as a fragment argument, above a fixed legal text and a close button that dismisses it.
 * AndroidAnnotations fills the argument and view fields before init runs, so init can use them.
 */
package de.prinorel.android.presentation.fragment.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

import de.prinorel.android.presentation.ConradApplication_;
import de.prinorel.android.presentation.R;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

/**
 * Dialog showing energy efficiency information for product.
 */
@SuppressFBWarnings("URF_UNREAD_PUBLIC_OR_PROTECTED_FIELD")
@EFragment(R.layout.fragment_energy_efficiency)
public class EnergyEfficiencyDialogFragment extends DialogFragment implements View.OnClickListener {
   /**
    * Label image address, passed straight to the NetworkImageView in init.
    */
   @FragmentArg
   public String energyEfficiencyLabelUrl;
   @FragmentArg
   public String productTitle;
   @ViewById(R.id.fragment_energy_efficiency_imageButtonClose)
   View mImageButtonClose;
   @ViewById(R.id.fragment_energy_efficiency_imageViewLabel)
   NetworkImageView mImageViewLabel;
   @ViewById(R.id.fragment_energy_efficiency_textViewText)
   TextView mTextViewText;

   /**
    * Create dialog.
    * @param savedInstanceState : see {@link android.support.v4.app.Fragment#onCreate}
    */
   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // setStyle has to run before the dialog is created, which is why it sits in onCreate.
      setStyle(DialogFragment.STYLE_NO_TITLE, R.style.FullScreenThemeDialog);
   }

   @AfterViews
   void init() {
      // placeholder shown while the label loads and when loading fails
      mImageViewLabel.setDefaultImageResId(R.drawable.placeholder_big);
      mImageViewLabel.setErrorImageResId(R.drawable.placeholder_big);
      // Volley's NetworkImageView fetches the image through the application's shared ImageLoader.
      mImageViewLabel.setImageUrl(energyEfficiencyLabelUrl,
            ConradApplication_.getInstance().getComponent().getImageLoader());
      mTextViewText.setText(getString(R.string.fragment_energy_efficiency_legal));
      // The fragment itself receives the click and handles it in onClick.
      mImageButtonClose.setOnClickListener(this);
   }

   /**
    * Handle button interaction.
    * @param v : the view element clicked
    */
   @Override
   public void onClick(View v) {
      switch(v.getId()) {
         // Only the close button is given this listener, in init.
         case R.id.fragment_energy_efficiency_imageButtonClose:
            dismiss();
            break;
      }
   }

}
