/*
 * Shows one walkthrough page. newInstance stores the title, description and image resource id in
 * the fragment's arguments. onCreateView then inflates the page, binds its views and hands those
 * arguments to a WelcomeHolderPresenter, which pushes each value present back through the setters.
 * Because the content lives in arguments rather than in fields, it is still there when the system
 * recreates the fragment.
 */
package com.bralalia.drop.walkthrough.holder;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bralalia.drop.R;

public class WelcomeHolderFragment extends Fragment implements WelcomeHolderView{

    /**
     * A new presenter is made each time the view is created.
     */
    private WelcomeHolderPresenter presenter;

    @BindView(R.id.welcome_img)
    ImageView welcome_img;

    @BindView(R.id.welcome_tv_title)
    TextView welcome_tv_title;

    @BindView(R.id.welcome_tv_description)
    TextView welcome_tv_description;

    /**
     * The keys come from WelcomeHolderView, so the presenter reads the values back under the same
     * names.
     */
    public static WelcomeHolderFragment newInstance(String title,String description,int image){
        WelcomeHolderFragment welcomeHolderFragment = new WelcomeHolderFragment();
        Bundle argument = new Bundle();
        argument.putString(WelcomeHolderView.TITLE,title);
        argument.putString(WelcomeHolderView.DESCRIPTION,description);
        argument.putInt(WelcomeHolderView.IMAGE,image);
        welcomeHolderFragment.setArguments(argument);
        return welcomeHolderFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View main = inflater.inflate(R.layout.fragment_walkthrough_holder,container,false);
        // Views are bound before the presenter runs, because argumentsReceive calls setters that
        // use them.
        ButterKnife.bind(this,main);
        presenter = new WelcomeHolderPresenter(this);
        Bundle bundle = getArguments();
        // A fragment created without newInstance has no arguments, so its views keep whatever the
        // layout defines.
        if (bundle!=null){
            presenter.argumentsReceive(bundle);
        }
        return main;
    }

    @Override
    public void setTitle(String title) {
        welcome_tv_title.setText(title);
    }

    @Override
    public void setDescription(String description) {
        welcome_tv_description.setText(description);
    }

    @Override
    public void setImage(int image) {
        welcome_img.setImageResource(image);
    }


}
