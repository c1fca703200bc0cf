/*
 * Dagger module that supplies a fragment-bound ProgressController. The fragment given at
 * construction is stored, and each provideProgressController call builds a new
 * FragmentProgressControllerImpl from the progress-screen layout resource and that fragment.
 */
package de.prinorel.android.presentation.di.modules;

import dagger.Module;
import dagger.Provides;

import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.controller.progresscontroller.FragmentProgressControllerImpl;
import de.prinorel.android.presentation.controller.progresscontroller.ProgressController;
import de.prinorel.android.presentation.di.identifiers.ProgressFragment;
import de.prinorel.android.presentation.fragment.AbstractFragment;

@Module
public class PresentationFragmentModule {

  /**
   * Not null-checked; a null fragment is handed on to each controller unchanged.
   */
  private final AbstractFragment mFragment;

  public PresentationFragmentModule(AbstractFragment fragment) {
    this.mFragment = fragment;
  }

  @Provides
  @ProgressFragment
  protected ProgressController provideProgressController() {
    return new FragmentProgressControllerImpl(R.layout.view_progress_screen, this.mFragment);
  }
}
