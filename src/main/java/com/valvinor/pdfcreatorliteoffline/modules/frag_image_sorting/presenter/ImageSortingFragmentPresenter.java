package com.valvinor.pdfcreatorliteoffline.modules.frag_image_sorting.presenter;

import android.app.Activity;

import com.valvinor.pdfcreatorliteoffline.base.presenter.MVPPresenter;
import com.valvinor.pdfcreatorliteoffline.modules.frag_image_sorting.model.AbstractDataProvider;
import com.valvinor.pdfcreatorliteoffline.modules.frag_image_sorting.model.ExampleDataProvider;
import com.valvinor.pdfcreatorliteoffline.modules.frag_image_sorting.view.ImageSortingFragmentView;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter contract of the image grid.
 */
public interface ImageSortingFragmentPresenter<V extends ImageSortingFragmentView> extends MVPPresenter<V> {

    void onImageFloatingButtonTapped(Activity activity);

    void onPermissionGranted();

    void checkSpotLight();

    /**
     * Grid items for the picked paths, in their order, with ids that no listed item has.
     */
    List<ExampleDataProvider.ConcreteData> getConcreteModelForImageListAdapter(int currentItemIndex, ArrayList<String> paths);

    void onActionView(AbstractDataProvider.Data data);

    void onEditAction(AbstractDataProvider.Data data);

    void setOnImageEditActivityResult(Long id, String path);

    void onRemoveItem(AbstractDataProvider.Data data);

    void showInterstitialAds();

    void createdPDF(boolean showDialog);

    String getLastGeneratedFileName();

    void onActionOpenCretedPDFFile(boolean success);

    void onActionShareCretedPDFFile(boolean success);
}
