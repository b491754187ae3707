/*
 * Declares the two sides of a view–presenter pair for this calculator: the view shows progress,
 * messages and results, and the presenter owns setup, teardown and each calculation request.
 */
package com.elleria.calc.traditional.cashadvantage.ui;

import com.elleria.calc.common.BaseView;
import com.elleria.calc.traditional.cashadvantage.model.CAOutputDO;
import com.elleria.calc.traditional.cashadvantage.model.CAdvantageInput;

public interface CAdvantageContract {

    interface View extends BaseView<Presenter> {

        void v8Result(final CAOutputDO result);

        void createPDF();
    }

    interface Presenter {

        void init();

        void destroy();

        void loadV8(final CAdvantageInput caInputDO);
    }
}
