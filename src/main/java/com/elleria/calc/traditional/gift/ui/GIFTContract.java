/*
 * Defines the GIFT screen's view and presenter pair: the presenter runs the calculation for an
 * input object, and the view receives the output object and exposes a PDF hook.
 */
package com.elleria.calc.traditional.gift.ui;

import com.elleria.calc.common.BaseView;
import com.elleria.calc.traditional.gift.model.GIFTInputDo;
import com.elleria.calc.traditional.gift.model.GIFTOutputDO;

public interface GIFTContract {

    interface View extends BaseView<Presenter> {

        void v8Result(GIFTOutputDO outputDO);

        void createPDF();


    }

    interface Presenter {
        void init();

        void loadV8(GIFTInputDo inputDO);

        void destroy();
    }
}
