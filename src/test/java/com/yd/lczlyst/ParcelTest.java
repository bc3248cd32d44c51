package com.yd.lczlyst;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.yd.lczlyst.model.SubmitTestModel;
import com.yd.lczlyst.model.TestIntroModel;

import org.junit.Test;

public class ParcelTest extends AppTest {
    static Parcel written(android.os.Parcelable model) {
        Parcel parcel = Parcel.obtain();
        model.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void modelsSurviveAParcel() {
        TestIntroModel intro = new TestIntroModel();
        intro.setExam_score(72);
        intro.setExam_egtime("10:30");
        intro.setTitle("模拟考试二");
        TestIntroModel introBack = TestIntroModel.CREATOR.createFromParcel(written(intro));
        assertEquals(72, introBack.getExam_score());
        assertEquals("10:30", introBack.getExam_egtime());
        assertEquals("模拟考试二", introBack.getTitle());

        SubmitTestModel submit = new SubmitTestModel();
        submit.setScore(88);
        submit.setCuowu_shiti("3,7");
        submit.setTid("2");
        submit.setCreate_time(1700000000L);
        SubmitTestModel submitBack = SubmitTestModel.CREATOR.createFromParcel(written(submit));
        assertEquals(88, submitBack.getScore());
        assertEquals("3,7", submitBack.getCuowu_shiti());
        assertEquals("2", submitBack.getTid());
        assertEquals(1700000000L, submitBack.getCreate_time());
    }
}
