package com.pelmelin.cdm.app.mvp.contracts;

import com.pelmelin.framework.base.mvp.IBasePresenter;
import com.pelmelin.framework.base.mvp.IBaseView;

/**
 * Account contract with empty, balance, withdraw and error states.
 */
public interface MyAccountActivityContract {
    interface View extends IBaseView{
        void showEmptyAccount();
        /**
         * Balance arrives as an int, while withdrawal takes the amount as a String.
         */
        void showAccountBalance(int balance);
        void showWithdrawResult(String withdrawResult);
        void showAccountError(String error);
    }

    interface Presenter extends IBasePresenter<MyAccountActivityContract.View> {
        void requestAccountBalance();
        void requestAccountDetail(String detailId);
        /**
         * Amount is passed as text; the presenter converts it as needed.
         */
        void submitWithdrawal(String balance);
        void selectAccountType(int accountType);
    }
}
