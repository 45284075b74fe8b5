/*
 * Shows picked images in a three-column drag-and-drop grid backed by ExampleDataProvider, and
 * sends create, edit, view and remove actions to the injected presenter. onViewCreated attaches
 * the presenter, wires the views, the drag manager and the wrapped adapter, then refills the grid
 * from mSavedState. onDestroyView tears the grid down and stores the current list back into
 * mSavedState through getBundleForInstanceSave, so a recreated view can rebuild it. Each change to
 * the data is followed by notifyDataChanged and, for picks and removals, by a visibility check of
 * the create button and the empty-state panel. Progress mode hides the floating button, shows an
 * overlay and switches the host activity's options menu through setCreateOptionsMenuStatue.
 */
package com.valvinor.pdfcreatorliteoffline.modules.frag_image_sorting.view;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.valvinor.pdfcreatorliteoffline.R;
import com.valvinor.pdfcreatorliteoffline.base.view.BaseFragment;
import com.valvinor.pdfcreatorliteoffline.modules.act_pdf_creator.view.PdfCreatorActivity;
import com.valvinor.pdfcreatorliteoffline.modules.frag_image_sorting.adapter.DraggableGridExampleAdapter;
import com.valvinor.pdfcreatorliteoffline.modules.frag_image_sorting.interactor.MaterialDialogInterface;
import com.valvinor.pdfcreatorliteoffline.modules.frag_image_sorting.interactor.MaterialDialogLibHelper;
import com.valvinor.pdfcreatorliteoffline.modules.frag_image_sorting.interactor.SpotLightInterface;
import com.valvinor.pdfcreatorliteoffline.modules.frag_image_sorting.model.AbstractDataProvider;
import com.valvinor.pdfcreatorliteoffline.modules.frag_image_sorting.model.ExampleDataProvider;
import com.valvinor.pdfcreatorliteoffline.modules.frag_image_sorting.presenter.ImageSortingFragmentPresenter;
import com.valvinor.pdfcreatorliteoffline.util.Constants;
import com.valvinor.pdfcreatorliteoffline.util.PreferenceConfiguration;
import com.valvinor.pdfcreatorliteoffline.util.SpotlightHelper;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.h6ah4i.android.widget.advrecyclerview.animator.DraggableItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.decoration.ItemShadowDecorator;
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;
import com.takusemba.spotlight.Spotlight;
import com.takusemba.spotlight.Target;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.internal.ui.widget.MediaGridInset;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

/**
 * This class presents the  list of select image inWards Sorting and order by users.
 *  It contains the list of images of  {@link ExampleDataProvider}.
 *  User have the control to rearrange the images and generate PDF accordingly for this fragment
 *
  */
public class ImageSortingFragment extends BaseFragment implements ImageSortingFragmentView,
        AdapterClickListener,
        MaterialDialogInterface,
        SpotLightInterface {

    /**
     * Bundle key under which the item list is written by getBundleForInstanceSave and read back in
     * onViewCreated.
     */
    public static final String LIST_KEY_SAVEINSTANCE_SATE="list_key_saveinstance_state";
    public static final String TAG="ImageSortingFragmentTag";


    FloatingActionButton mFloatingActionButton;
    CircularProgressButton circularProgressButton;

    /**
     * mAdapter owns the data provider, but the RecyclerView holds mWrappedAdapter, the drag
     * manager's wrapper around it; all four fields are released in onDestroyView.
     */
    private DraggableGridExampleAdapter mAdapter;
    private RecyclerView.Adapter mWrappedAdapter;
    private RecyclerViewDragDropManager mRecyclerViewDragDropManager;
    private RecyclerView.LayoutManager mLayoutManager;

    private RelativeLayout mRelativeLayoutRoot;
    private LinearLayout mLinearLayoutLoadingButtonLayout;
    private RelativeLayout mRelativeLayoutNoItemsFound;
    private RecyclerView mRecyclerView;
    private FrameLayout mFrameLayoutAlpha;

    private View mSpotView;

    /**
     * Carries the item list across view recreation: it is replaced in onDestroyView and by
     * setmSavedState, and read in onViewCreated; as an empty bundle on first creation it holds no
     * list, so the empty-state panel is shown.
     */
    Bundle mSavedState=new Bundle();

    /**
     * Set by ImageSortingFragment_MembersInjector; it must be in place before onViewCreated, which
     * uses it at once.
     */
    @Inject
    ImageSortingFragmentPresenter<ImageSortingFragmentView> mImageSortingFragmentPresenter;


    // ad related
    PreferenceConfiguration preferenceConfiguration;

    // spot_light
    private Spotlight spotlight = null;


    @Override
    protected int getContentView() {
        return R.layout.fragment_image_sorting;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attached before any listener is registered, so presenter callbacks triggered by taps
        // already have a view.
        mImageSortingFragmentPresenter.onAttachView(this);
        // requireNonNull throws if the root view is missing; the following getView() calls rely on
        // this check having passed.
        mFloatingActionButton=Objects.requireNonNull(getView()).findViewById(R.id.floating_action_button);

        circularProgressButton=getView().findViewById(R.id.loading_btn);

        mLinearLayoutLoadingButtonLayout=getView().findViewById(R.id.ll_loading_button);

        mRelativeLayoutNoItemsFound=getView().findViewById(R.id.rl_no_items_found);

        mRecyclerView=getView().findViewById(R.id.recycler_view);

        mFrameLayoutAlpha=getView().findViewById(R.id.fl_alpha);

        mSpotView=getView().findViewById(R.id.spotView);

        mRelativeLayoutRoot=getView().findViewById(R.id.rl_frag_root);


        // keep the layout manager to use with adapter.
        // this will  be helpful when you change/switch the layout manager.
        mLayoutManager=new GridLayoutManager(requireContext(),3,RecyclerView.VERTICAL,false);

        // Needs mFloatingActionButton and circularProgressButton, so it must stay after their
        // lookups.
        registerListeners();


        // Must equal the span count of 3 given to the GridLayoutManager above, or MediaGridInset
        // spaces the columns unevenly.
        final int spanCount = 3;

        // drag & drop manager
        mRecyclerViewDragDropManager = new RecyclerViewDragDropManager();
        // The cast requires the resource to be a nine-patch; any other drawable type throws
        // ClassCastException here.
        mRecyclerViewDragDropManager.setDraggingItemShadowDrawable(
                (NinePatchDrawable) ContextCompat.getDrawable(requireContext(), R.drawable.material_shadow_z3));

        // Start dragging after long press
        mRecyclerViewDragDropManager.setInitiateOnLongPress(true);
        // A drag therefore starts only after a 750 ms press, never from a plain touch move, which
        // leaves taps free for the popup menu.
        mRecyclerViewDragDropManager.setInitiateOnMove(false);
        mRecyclerViewDragDropManager.setLongPressTimeout(750);

        // appearance of the dragging item
        mRecyclerViewDragDropManager.setDragStartItemAnimationDuration(250);
        // The lifted cell is drawn at 80 percent opacity, enlarged 1.3 times and not rotated.
        mRecyclerViewDragDropManager.setDraggingItemAlpha(0.8f);
        mRecyclerViewDragDropManager.setDraggingItemScale(1.3f);
        mRecyclerViewDragDropManager.setDraggingItemRotation(0);

        // Create SetUp the adapter of RecyclerView
         mAdapter = new DraggableGridExampleAdapter(new ExampleDataProvider(),getActivity(),this);

        // wrapped adapter.
        mWrappedAdapter = mRecyclerViewDragDropManager.createWrappedAdapter(mAdapter);
        // animator
        final DraggableItemAnimator animator = new DraggableItemAnimator();

        mRecyclerView.setHasFixedSize(true);
        // Set Layout Manager
        mRecyclerView.setLayoutManager(mLayoutManager);

        // Spacing is read in pixels from a dimension resource, so it scales with screen density.
        int spacing = getResources().getDimensionPixelSize(R.dimen.media_grid_spacing);

        // equal spacing between the grid items
        mRecyclerView.addItemDecoration(new MediaGridInset(spanCount, spacing, false));
        // The wrapped adapter, not mAdapter, goes on the RecyclerView so the drag manager can
        // intercept and report item moves.
        mRecyclerView.setAdapter(mWrappedAdapter);
        mRecyclerView.setItemAnimator(animator);

        // Lollipop and later draw elevation shadows natively; older versions get the shadow from
        // ItemShadowDecorator instead.
        if (!supportsViewElevation()) {
            mRecyclerView.addItemDecoration(new ItemShadowDecorator((NinePatchDrawable) ContextCompat.getDrawable(requireContext(), R.drawable.material_shadow_z1)));
        }
       // Attached only after the layout manager, adapter and animator are set.
       mRecyclerViewDragDropManager.attachRecyclerView(mRecyclerView);

        // Hides both the create button and the empty panel, so the restore branch below decides
        // which one becomes visible.
        initViews();


        // mSavedState can be null when setmSavedState or getBundleForInstanceSave supplied null;
        // that case, a missing list and an empty list all lead to the empty panel.
        if(mSavedState!=null){
            ArrayList list= mSavedState.getParcelableArrayList(LIST_KEY_SAVEINSTANCE_SATE);

           // A saved list with items is appended to the fresh provider and the grid is redrawn
           // before the button is shown.
           if(list!=null && list.size()>0){
               ((ExampleDataProvider)mAdapter.getmProvider()).addItems(list);
               notifyDataChanged();

               // redraw the UI based on data
               mLinearLayoutLoadingButtonLayout.setVisibility(View.VISIBLE);
               // Returning here skips setUpNoItems, leaving the panel hidden as initViews set it.
               return;

           }else {
               setUpNoItems();
           }
        }else {
           setUpNoItems();
       }
    }

    private void initViews() {
        // INVISIBLE keeps the button's space in the layout, unlike GONE.
        mLinearLayoutLoadingButtonLayout.setVisibility(View.INVISIBLE);
        mRelativeLayoutNoItemsFound.setVisibility(View.GONE);
    }

    private void setUpNoItems() {
        // Only reveals the panel; the create button stays hidden from initViews.
        mRelativeLayoutNoItemsFound.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Resets to the idle state: button animation reverted, floating button shown, overlay
        // gone, menu enabled; this needs the host to be a PdfCreatorActivity.
        onHideProgress();

        // ad related
        preferenceConfiguration=PreferenceConfiguration.getPreferenceConfiguration(getActivity());
        preferenceConfiguration.getNeedAds().booleanValue();
    }



    private void registerListeners(){
        //fab
        mFloatingActionButton.setOnClickListener(v->{
            mImageSortingFragmentPresenter.onImageFloatingButtonTapped(getActivity());
        });

        // create pdf
        circularProgressButton.setOnClickListener(v->{
            // ad related
            if(preferenceConfiguration.getNeedAds()){
                // An interstitial is requested only when ads are needed and the stored creation
                // count has reached Constants.CREATE_BUTTON_ADD_SHOW_LIMIT; PDF creation starts
                // either way.
                if(preferenceConfiguration.getNoTimesCreatedPDF()>= Constants.CREATE_BUTTON_ADD_SHOW_LIMIT){
                    mImageSortingFragmentPresenter.showInterstitialAds();
                }
            }
            mImageSortingFragmentPresenter.createdPDF(true);

            // The counter is raised after each tap, whether or not an ad was shown.
            preferenceConfiguration.increaseNoTimesCreatedAds();
            // Keeps the UI locked until onPDFCreationStarted calls onHideProgress.
            onShowProgress();
        });
    }

    @Override
    public void onPause() {
        // Cancelling here stops an unfinished drag from persisting while the fragment is not
        // resumed.
        mRecyclerViewDragDropManager.cancelDrag();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Teardown order is drag manager, then RecyclerView adapter and animator, then the wrapped
        // adapter chain.
        if (mRecyclerViewDragDropManager != null) {
            mRecyclerViewDragDropManager.release();
            mRecyclerViewDragDropManager = null;
        }

        if (mRecyclerView != null) {
            mRecyclerView.setItemAnimator(null);
            mRecyclerView.setAdapter(null);
            mRecyclerView = null;
        }

        if (mWrappedAdapter != null) {
            WrapperAdapterUtils.releaseAll(mWrappedAdapter);
            mWrappedAdapter = null;
        }
        // Must run before mAdapter is nulled, because getBundleForInstanceSave reads the list
        // through the adapter's provider.
        mSavedState=getBundleForInstanceSave();
        mAdapter = null;
        mLayoutManager = null;

          super.onDestroyView();
    }

    public void setmSavedState(Bundle savedState){
            // A null value sends the next onViewCreated to the empty-state panel.
            this.mSavedState=savedState;
    }



    /**
     * Builds a bundle holding the current list items, or falls back to the previously saved state.
     *
     * @return the bundle to keep as saved state
     */
    public Bundle getBundleForInstanceSave(){

        Bundle b=new Bundle();

        // While the grid exists a bundle is built from it, without the list when the grid is empty.
        // Otherwise the previous saved state is returned, which may be null.
        if(mAdapter!=null && mAdapter.getmProvider()!=null&& ((ExampleDataProvider)mAdapter.getmProvider()).getmData()!=null){
            List list=((ExampleDataProvider)mAdapter.getmProvider()).getmData();
           if(list!=null && list.size()>0 ){
               // The list is copied into a new ArrayList because the bundle stores an ArrayList
               // and the provider returns a plain List; its items must be Parcelable.
               b.putParcelableArrayList(LIST_KEY_SAVEINSTANCE_SATE,new ArrayList<>(list));
           }
            return b;
        }else {
            // Reached once mAdapter is null, so calls after onDestroyView return the list captured
            // there.
            return mSavedState!=null?mSavedState:null;
        }
    }


    private boolean supportsViewElevation() {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
    }




    @Override
    public void onShowProgress() {
        // Starts the button's progress animation and covers the screen with the overlay; the cast
        // requires a PdfCreatorActivity host.
        circularProgressButton.startAnimation();
        mFloatingActionButton.setVisibility(View.INVISIBLE);

        mFrameLayoutAlpha.setVisibility(View.VISIBLE);

        ((PdfCreatorActivity)Objects.requireNonNull(getActivity())).setCreateOptionsMenuStatue(false);
    }

    @Override
    public void onHideProgress() {
        circularProgressButton.revertAnimation();
        mFloatingActionButton.setVisibility(View.VISIBLE);

        mFrameLayoutAlpha.setVisibility(View.GONE);

        ((PdfCreatorActivity)Objects.requireNonNull(getActivity())).setCreateOptionsMenuStatue(true);

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {

            // A successful result without an Intent carries no paths, so nothing is added.
            if (data == null) {
                return;
            }

            // image picker result
            if (requestCode == Constants.INTENT_REQUEST_GET_IMAGES) {
                // Matisse returns the picked items as file path strings.
                ArrayList<String> mSelected = new ArrayList<>(Matisse.obtainPathResult(data));
                if(mSelected.size()>0) {

                    mImageSortingFragmentPresenter.checkSpotLight();

                    // The current item count is handed to the presenter as the starting index for
                    // the new items; for example, with 4 images already shown and 2 picked, it
                    // receives index 4 and the 2 paths.
                    int currentItemIndex = mAdapter.getItemCount();

                    // append new items the start or in last of list as we need
                    ((ExampleDataProvider) mAdapter.getmProvider())
                            .addItems(mImageSortingFragmentPresenter.getConcreteModelForImageListAdapter(
                                    currentItemIndex, mSelected
                            ));

                    notifyDataChanged();

                    // handle UI
                    checkUIbasedonListItemsData();


                }


            }

            super.onActivityResult(requestCode, resultCode, data);
        }

    }

    private void checkUIbasedonListItemsData(){
        // A non-empty list shows the create button and hides the empty panel; an empty list does
        // the reverse.
        if(getExampleDataProvider().getmData().size()>0){
            mLinearLayoutLoadingButtonLayout.setVisibility(View.VISIBLE);
            mRelativeLayoutNoItemsFound.setVisibility(View.GONE);

        }else {
            mLinearLayoutLoadingButtonLayout.setVisibility(View.INVISIBLE);
            mRelativeLayoutNoItemsFound.setVisibility(View.VISIBLE);
        }
    }





    /**
     * This method handles the popup menu action chosen for a list item
     * @param actionItemId
     * @param data
     */
    @Override
    public void onPopupMenuClickListener(int actionItemId, AbstractDataProvider.Data data) {

        // ACTION_VIEW_IN_PDF and any unknown code match no case, so they do nothing.
        switch (actionItemId) {
            case AdapterClickListener.ACTION_EDIT:
                mImageSortingFragmentPresenter.onEditAction(data);
                break;
            case AdapterClickListener.ACTION_VIEW:
                mImageSortingFragmentPresenter.onActionView(data);
            break;
            case AdapterClickListener.ACTION_REMOVE:
                mImageSortingFragmentPresenter.onRemoveItem(data);
                // After the presenter handles the removal, the grid is redrawn and visibility
                // rechecked, so removing the last image brings the empty panel back.
                notifyDataChanged();

                checkUIbasedonListItemsData();
                break;
        }

    }




    /**
     * This function applies the result of an image edit
     *
     * @param id
     * @param path
     */

    public void setOnImageEditActivityResult(Long id , String path){
        // The presenter applies the edited path to the item with this id; the whole grid is then
        // redrawn.
        mImageSortingFragmentPresenter.setOnImageEditActivityResult(id,path);
        notifyDataChanged();

    }

    private void notifyDataChanged(){
        // Redraws every cell rather than the changed ones; mAdapter is null after onDestroyView,
        // so calling this later throws.
        this.mAdapter.notifyDataSetChanged();
    }

    @Override
    public ExampleDataProvider getExampleDataProvider() {
        // The cast assumes the adapter was built with an ExampleDataProvider, as onViewCreated
        // does.
        return (ExampleDataProvider) mAdapter.getmProvider();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The flag turns true if any single result is granted; an empty grantResults array, as for
        // a cancelled request, leaves it false.
        boolean allowedAllAccess=false;
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_GRANTED) {
                allowedAllAccess = true;
            }
        }

        if (allowedAllAccess) {
            mImageSortingFragmentPresenter.onPermissionGranted();
        }
    }

    /**
     * The view performed when The PDF creation started
     */
    @Override
    public void onPDFCreationStarted(boolean value){
        // Progress ends first, then a dialog names the last generated file; its buttons come back
        // through the three MaterialDialogInterface callbacks below.
        onHideProgress();
        MaterialDialogLibHelper.Companion.generateMaterialAlertBuilder(getActivity(),
                mImageSortingFragmentPresenter.getLastGeneratedFileName(),
                this,value);

    }

    @Override
    public void showAlert(String value) {

    }


    // Material Dialog Listener creation

    @Override
    public void onPositiveMaterialDialogInterface(boolean value) {
        // Positive opens the new PDF, neutral shares it and negative does nothing; each passes its
        // boolean on to the presenter.
        mImageSortingFragmentPresenter.onActionOpenCretedPDFFile(value);
    }

    @Override
    public void onNegativeMaterialDialogInterface(boolean value) {

    }

    @Override
    public void onNeutralMaterialDialogInterface(boolean value) {
        mImageSortingFragmentPresenter.onActionShareCretedPDFFile(value);
    }
// Material Dialog Listener Close

    // Spot Light

    /**
     * Show spot light view
     * @param lastPosition last position of items
     */
    @Override
    public void showSpotLight(int lastPosition) {
        // A single target is built around mSpotView using lastPosition, with this fragment as the
        // listener for its close request.
        Target simpleTarget=SpotlightHelper.Companion.buildSpotTarget(
                getActivity(), mSpotView,
                 lastPosition, R.layout.layout_target, this);

       // The returned handle is kept so onSpotLightCloseReq can finish it later.
       spotlight= SpotlightHelper.Companion.showSpotLight(getActivity(),new ArrayList<>((Collections.singleton(simpleTarget))));
    }

    /**
     * Spot Light Closing Request handler
     *
     * This can be called from View.
     */
    @Override
    public void onSpotLightCloseReq() {

        // Null when no spotlight has been shown, in which case the request is ignored.
        if(spotlight!=null){
            spotlight.finish();
        }

    }
    // spot light close
}
