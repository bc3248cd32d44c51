/*
 * Checks that TestIntroModel keeps exam_score, exam_egtime and title through writeToParcel and
 * CREATOR, the path it takes as TestActivity's extra.
 */
package com.yd.lczlyst;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.yd.lczlyst.model.TestIntroModel;

import org.junit.Test;

public class ParcelTest extends AppTest {
    static Parcel written(android.os.Parcelable model) {
        Parcel parcel = Parcel.obtain();
        model.writeToParcel(parcel, 0);
        // Rewinds the parcel so createFromParcel reads from the start; without this, reading would
        // begin past the written data.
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
    }
}
