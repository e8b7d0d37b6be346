/*
 * Holds the sign-in logic behind SignInView and reaches the screen only through the view field it
 * passes to BasePresenter. Username and password login validates the fields, shows a loading
 * dialog, and logs in to Parse in the background. Facebook login asks the view to start the Parse
 * Facebook flow. When that returns, an existing user is signed in at once, while a new user
 * triggers a Graph /me request whose response fills name, email and picture on the current Parse
 * user on a worker thread before sign-in completes.
 */
package com.bralalia.drop.signin;

import android.graphics.Bitmap;
import android.os.Bundle;

import co.startidea.architecture.presentation.presenter.BasePresenter;

import com.facebook.GraphResponse;
import com.parse.LogInCallback;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseUser;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;

public class SignInPresenter extends BasePresenter<SignInView> {

    public SignInPresenter(SignInView view) {
        super(view);

        // Runs in the constructor, so the walkthrough opens every time a presenter is created.
        view.showWalkThrough();
    }

    /**
     * login Button 클릭시 입력값 valid 여부 체크후 parse 서버로 로그인 시도
     */
    public void loginClick() {
        // On invalid input it returns before any dialog or network call; the view has already
        // reported the error.
        if(!view.isValidInput()){
            return;
        }

        String username = view.getUsername();
        String password = view.getPassword();

        // 로딩 dialog
        view.showLoadingDialog();

        ParseUser.logInInBackground(username, password, new LogInCallback() {
            @Override
            public void done(ParseUser user, ParseException e) {
                // The dialog is hidden before branching, so it closes on both success and failure.
                view.hideLoadingDialog();

                if (null != user) { // 성공일 경우 null이 아니다.
                    view.loginSuccess();
                } else {
                    view.showLoginError("Login Error", e.getMessage());
                }
            }
        });
    }

    /**
     * There are three outcomes: no user shows an error (err's message, or "error" when err is
     * null); a user created by this login starts the profile fetch; an existing user goes straight
     * to loginSuccess.
     */
    public void loginFacebookDone(ParseUser parseUser, ParseException err) {
        if(null == parseUser){
            if(err != null){
                view.showLoginError("Login Error", err.getMessage());
            }else{
                view.showLoginError("Login Error", "error");
            }
        }else if(parseUser.isNew()){

            // This dialog stays open until runUserTask hides it after the user is saved.
            view.showLoadingDialog();
            Bundle parameters = new Bundle();
            // These field names match the keys read in addUserInfo and addUserPicture; the picture
            // is requested at 200 by 200.
            parameters.putString("fields","email,name,first_name,last_name,picture.width(200).height(200)");
            view.executeGraphRequest(parameters);
        }else{

            view.loginSuccess();
        }
    }



    public void loginFacebookCLick() {
        // email is requested so the Graph response can include the email field read in
        // addUserInfo.
        List<String> permissions = Arrays.asList("public_profile", "email");
        view.showFacebookLogin(permissions);
    }

    public void signUpClick() {
        view.showSignUp();
    }

    public void graphCompleted(GraphResponse response) {
        runUserTask(response);

    }

    /**
     * Uses a new thread because the Picasso get and both Parse save calls block. The order is:
     * text fields, picture upload, then the user save. If any step throws, the stack trace is
     * printed and the method ends before the view calls.
     */
    private void runUserTask(final GraphResponse response) {
        Thread thread = new Thread() {
            @Override
            public void run() {
                try{
                    ParseUser parseUser = ParseUser.getCurrentUser();

                    addUserInfo(parseUser, response);
                    addUserPicture(parseUser,response);
                    parseUser.save();

                    view.hideLoadingDialog();
                    view.loginSuccess();
                } catch (ParseException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        thread.start();
    }

    private void addUserPicture(ParseUser parseUser, GraphResponse response) throws JSONException, IOException, ParseException {

        // Follows picture, then data, then url in the response JSON; a missing key throws
        // JSONException.
        String pictureUrl = response.getJSONObject().getJSONObject("picture").getJSONObject("data").getString("url");
        // Picasso's get downloads and decodes the image synchronously on the calling worker
        // thread.
        byte[] pictureBytes = bitmapToByteArray(Picasso.get().load(pictureUrl).get());
        ParseFile pictureFile = new ParseFile("picture", pictureBytes);
        // 저장할때
        pictureFile.save();
        parseUser.put("picture", pictureFile);
    }

    private void addUserInfo(ParseUser parseUser, GraphResponse response) throws JSONException {
        // All four values are read before any put, so a missing field throws before the user is
        // changed.
        String email = response.getJSONObject().getString("email");
        String name = response.getJSONObject().getString("name");
        String firstName = response.getJSONObject().getString("first_name");
        String lastName = response.getJSONObject().getString("last_name");

        parseUser.put("name", name);
        parseUser.put("first_name", firstName);
        parseUser.put("last_name", lastName);
        parseUser.put("email", email);
    }

    private byte[] bitmapToByteArray(Bitmap bitmap){
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // JPEG at quality 100, written into memory and returned as a byte array.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        return stream.toByteArray();
    }

    public void forgotClick() {
        view.showForgot();
    }
}
