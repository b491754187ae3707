/*
 * Declares the two sides of the Suraksha screen: the view that shows progress, messages and the
 * calculated result, and the presenter that prepares and runs the calculation.
 */
package com.elleria.calc.traditional.suraksha.ui;

import com.elleria.calc.common.BaseView;
import com.elleria.calc.traditional.asip.model.ASIPInputDO;
import com.elleria.calc.traditional.suraksha.model.SurakshaOutputDO;

public interface SurakshaContract {
    interface View extends BaseView<Presenter> {
        void v8Result(SurakshaOutputDO outputDO);
        void createPDF();
    }

    interface Presenter{
        void init();
        void destroy();
        void loadV8(ASIPInputDO inputDO);
    }
}
