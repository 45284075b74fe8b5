package com.valvinor.pdfcreatorliteoffline.modules.frag_image_sorting.presenter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.InterstitialAd;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Font;
import com.valvinor.pdfcreatorliteoffline.R;
import com.valvinor.pdfcreatorliteoffline.base.presenter.BasePresenter;
import com.valvinor.pdfcreatorliteoffline.modules.act_pdf_creator.view.PdfCreatorActivity;
import com.valvinor.pdfcreatorliteoffline.modules.frag_image_sorting.model.AbstractDataProvider;
import com.valvinor.pdfcreatorliteoffline.modules.frag_image_sorting.model.ExampleDataProvider;
import com.valvinor.pdfcreatorliteoffline.modules.frag_image_sorting.model.Watermark;
import com.valvinor.pdfcreatorliteoffline.modules.frag_image_sorting.view.ImageSortingFragmentView;
import com.valvinor.pdfcreatorliteoffline.util.Constants;
import com.valvinor.pdfcreatorliteoffline.util.PdfCreatorHelper;
import com.valvinor.pdfcreatorliteoffline.util.PermissionsUtils;
import com.valvinor.pdfcreatorliteoffline.util.PreferenceConfiguration;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import javax.inject.Inject;

/**
 * Presenter of the image grid: picks images, acts on the item menu and writes the PDF.
 * The view it drives is the fragment itself.
 */
public class ImageSortingFragmentPresenterImpl<V extends ImageSortingFragmentView> extends BasePresenter<V>
        implements ImageSortingFragmentPresenter<V> {

    // One PDF at a time, off the main thread.
    private static final Executor PDF_EXECUTOR = Executors.newSingleThreadExecutor();

    Context mContext;
    private File mLastGeneratedFile;

    @Inject
    public ImageSortingFragmentPresenterImpl(Context mContext) {
        this.mContext = mContext;
    }

    private Fragment getFragment() {
        return (Fragment) getView();
    }

    private ExampleDataProvider getProvider() {
        return getView().getExampleDataProvider();
    }

    @Override
    public void onImageFloatingButtonTapped(Activity activity) {
        PermissionsUtils permissionsUtils = PermissionsUtils.getInstance();
        if (permissionsUtils.checkRuntimePermissions(activity, Constants.READ_WRITE_PERMISSIONS)) {
            onPermissionGranted();
        } else {
            // asked through the fragment, so that its onRequestPermissionsResult gets the answer
            permissionsUtils.requestRuntimePermissions(getFragment(), Constants.READ_WRITE_PERMISSIONS,
                    Constants.REQUEST_PERMISSIONS_CODE);
        }
    }

    @Override
    public void onPermissionGranted() {
        Matisse.from(getFragment()).forResult(Constants.INTENT_REQUEST_GET_IMAGES);
    }

    @Override
    public void checkSpotLight() {
        PreferenceConfiguration preferenceConfiguration = PreferenceConfiguration.getPreferenceConfiguration(mContext);
        // the done-marks are stored without updating the cached flags
        preferenceConfiguration.refreshValues();
        if (preferenceConfiguration.getNeedToshowSpotLightLongPress()) {
            getView().showSpotLight(R.string.spot_light_long_press);
            preferenceConfiguration.onshowSpotLightLongPressDone();
        } else if (preferenceConfiguration.getNeedToshowSpotLightEdit()) {
            getView().showSpotLight(R.string.spot_light_edit);
            preferenceConfiguration.onshowSpotLightEditDone();
        }
    }

    @Override
    public List<ExampleDataProvider.ConcreteData> getConcreteModelForImageListAdapter(int currentItemIndex, ArrayList<String> paths) {
        long nextId = currentItemIndex;
        for (ExampleDataProvider.ConcreteData item : getProvider().getmData()) {
            nextId = Math.max(nextId, item.getId() + 1);
        }
        List<ExampleDataProvider.ConcreteData> items = new ArrayList<>();
        for (String path : paths) {
            items.add(new ExampleDataProvider.ConcreteData(nextId++, path));
        }
        return items;
    }

    private Uri getUri(File file) {
        return FileProvider.getUriForFile(mContext, Constants.AUTHORITY_APP, file);
    }

    /**
     * Runs the start of another app's screen; tells the user when no app can take it.
     */
    private void startOrTell(Runnable start) {
        try {
            start.run();
        } catch (ActivityNotFoundException e) {
            Toast.makeText(mContext, R.string.no_app_found, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActionView(AbstractDataProvider.Data data) {
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(getUri(new File(data.getImagePath())), "image/*")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startOrTell(() -> getFragment().startActivity(intent));
    }

    @Override
    public void onEditAction(AbstractDataProvider.Data data) {
        Intent intent = new Intent(Intent.ACTION_EDIT)
                .setDataAndType(getUri(new File(data.getImagePath())), "image/*")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // the activity gets the editor's result and hands it back with the item's id
        startOrTell(() -> ((PdfCreatorActivity) getFragment().requireActivity()).startImageEditor(intent, data.getId()));
    }

    @Override
    public void setOnImageEditActivityResult(Long id, String path) {
        for (ExampleDataProvider.ConcreteData item : getProvider().getmData()) {
            if (item.getId() == id) {
                item.setImagePath(path);
            }
        }
    }

    @Override
    public void onRemoveItem(AbstractDataProvider.Data data) {
        getProvider().getmData().remove(data);
    }

    @Override
    public void showInterstitialAds() {
        new InterstitialAd(getFragment().requireActivity()).show();
    }

    @Override
    public void createdPDF(boolean showDialog) {
        List<String> paths = new ArrayList<>();
        for (ExampleDataProvider.ConcreteData item : getProvider().getmData()) {
            paths.add(item.getImagePath());
        }
        PreferenceConfiguration pref = PreferenceConfiguration.getPreferenceConfiguration(mContext);
        pref.refreshValues();
        Watermark watermark = "true".equals(pref.getmRemoveWaterMarks()) ? null
                : new Watermark(mContext.getString(R.string.app_name), Font.FontFamily.HELVETICA, 18,
                Font.BOLD, BaseColor.GRAY, 0);
        File file = new File(Environment.getExternalStorageDirectory() + Constants.pdfDirectory
                + "PDF_" + System.currentTimeMillis() + Constants.pdfExtension);
        String pageSize = pref.getmPdfPageSize();
        String scaleType = pref.getmPdfScaleType();
        int pageColor = pref.getmPdfColorInt();
        V view = getView();
        Handler mainHandler = new Handler(Looper.getMainLooper());
        PDF_EXECUTOR.execute(() -> {
            boolean success = PdfCreatorHelper.createPdf(paths, file, pageSize, scaleType, pageColor, watermark);
            mainHandler.post(() -> {
                mLastGeneratedFile = success ? file : null;
                // the fragment may have gone while the PDF was written
                if (showDialog && ((Fragment) view).isAdded()) {
                    view.onPDFCreationStarted(success);
                }
            });
        });
    }

    @Override
    public String getLastGeneratedFileName() {
        return mLastGeneratedFile != null ? mLastGeneratedFile.getName() : "";
    }

    /**
     * The content URI of the PDF just written, or null after telling the user that none was.
     */
    private Uri getCreatedPdfUri(boolean success) {
        if (!success || mLastGeneratedFile == null) {
            Toast.makeText(mContext, R.string.pdf_not_created, Toast.LENGTH_SHORT).show();
            return null;
        }
        return getUri(mLastGeneratedFile);
    }

    @Override
    public void onActionOpenCretedPDFFile(boolean success) {
        Uri pdf = getCreatedPdfUri(success);
        if (pdf == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(pdf, "application/pdf")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startOrTell(() -> getFragment().startActivity(intent));
    }

    @Override
    public void onActionShareCretedPDFFile(boolean success) {
        Uri pdf = getCreatedPdfUri(success);
        if (pdf == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("application/pdf")
                .putExtra(Intent.EXTRA_STREAM, pdf)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startOrTell(() -> getFragment().startActivity(Intent.createChooser(intent, mContext.getString(R.string.share_pdf))));
    }
}
