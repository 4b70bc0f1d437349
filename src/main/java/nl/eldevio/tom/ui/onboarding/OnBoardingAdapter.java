/*
 * Pager adapter that builds one page per view model, in the order they were added. Each page is
 * inflated from the permission page layout and filled with the model's image, title, subtitle and
 * optional button. The inflated view itself serves as the page key.
 */
package nl.eldevio.tom.ui.onboarding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

import nl.jip.benzineapp.R;
import nl.eldevio.tom.custom.WideButtonView;

public class OnBoardingAdapter extends PagerAdapter {

    private final Context mContext;
    /**
     * List order is page order. Models should all be added before the adapter is attached, since
     * nothing here tells the pager about later additions.
     */
    private final List<ViewModel> mViewModelList = new ArrayList<>();

    public OnBoardingAdapter(Context context) {
        mContext = context;
    }


    public void addViewModel(ViewModel model) {
        mViewModelList.add(model);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position outside the list throws IndexOutOfBoundsException.
        final ViewModel viewModel = mViewModelList.get(position);
        return viewModel.title;
    }

	@Override
	public int getCount() {
		return mViewModelList.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Works because instantiateItem returns the view itself as the key object.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		LayoutInflater inflater = LayoutInflater.from(mContext);
		// Not attached during inflation; it is added to the container explicitly before returning.
		View view = inflater.inflate(R.layout.permission_page_layout, container, false);

        final ViewModel viewModel = mViewModelList.get(position);

        final ImageView logo = view.findViewById(R.id.permission_page_layout_main_image);
        final TextView title = view.findViewById(R.id.permission_page_layout_title);
        final TextView textSub = view.findViewById(R.id.permission_page_layout_subtitle);
        final WideButtonView wideButtonView = view.findViewById(R.id.permission_page_layout_btn);

        logo.setImageResource(viewModel.imageResId);
        title.setText(viewModel.title);
        textSub.setText(viewModel.subtitle);

        // A model with null button text gets no button; GONE frees its space and any listener is
        // ignored.
        if (viewModel.buttonText != null) {
            wideButtonView.setText(viewModel.buttonText);
            wideButtonView.setOnClickListener(viewModel.buttonOnclickListener);
        } else {
            wideButtonView.setVisibility(View.GONE);
        }

		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Assumes the page layout's root is a ScrollView; any other root would throw
		// ClassCastException here.
		ScrollView scrollView = (ScrollView) object;
		container.removeView(scrollView);
	}


    /**
     * Chainable holder whose package-private fields the adapter reads directly. Fields that are
     * never set stay 0 or null.
     */
    public static class ViewModel {
        int imageResId;
        String title;
        String subtitle;
        String buttonText;
        View.OnClickListener buttonOnclickListener;

        public ViewModel withImage(int imageResId) {
            this.imageResId = imageResId;
            return this;
        }

        public ViewModel withTitle(String title) {
            this.title = title;
            return this;
        }

        public ViewModel withSubTitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public ViewModel withButtonText(String buttonText) {
            this.buttonText = buttonText;
            return this;
        }

        public ViewModel withClickListener(View.OnClickListener buttonOnclickListener) {
            this.buttonOnclickListener = buttonOnclickListener;
            return this;
        }
    }
}
