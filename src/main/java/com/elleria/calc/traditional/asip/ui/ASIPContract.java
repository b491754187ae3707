/*
 * Pairs the ASIP calculator screen with its presenter: the presenter takes the plan input and runs
 * the calculation, and the view receives the results and builds the PDF.
 */
package com.elleria.calc.traditional.asip.ui;

import com.elleria.calc.common.BaseView;
import com.elleria.calc.traditional.asip.model.ASIPInputDO;
import com.elleria.calc.traditional.asip.model.ASIPOutputDO;

public interface ASIPContract {
    interface View extends BaseView<Presenter> {

        void createPDF();

        void v8Result(ASIPOutputDO ao);
    }

    interface Presenter{
        void init();

        void destroy();

        void loadV8(ASIPInputDO asipInputDO);
    }
}
