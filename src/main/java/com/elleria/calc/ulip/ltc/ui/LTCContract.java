package com.elleria.calc.ulip.ltc.ui;

import com.elleria.calc.common.BaseView;
import com.elleria.calc.ulip.ltc.model.LTCInputDO;
import com.elleria.calc.ulip.ltc.model.LTCOutputDO;

/**
 * This specifies the contract between the view and
 * the presenter.
 */
public interface LTCContract {

    /**
     * Views are responsible for displaying the data and handling the UI elements.
     */
    interface View extends BaseView<Presenter> {

        /**
         * LTCPresenter calls this from its worker thread, and only when the parsed output carries
         * no errors.
         */
        void v8Result(LTCOutputDO ltcOutputDO);

        void createPDF();

    }

    /**
     * Presenters prepare the V8 runtime and run the LTC calculation for the view.
     */
    interface Presenter {

        void initLTC();

        void destroy();

        void loadV8(LTCInputDO ltcInputDO);
    }
}
