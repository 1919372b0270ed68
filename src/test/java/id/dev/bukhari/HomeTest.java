package id.dev.bukhari;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void launcherOpensTheHomeGridWithSixButtons() {
        MainActivity home = AppDriver.launch();
        RecyclerView grid = home.findViewById(R.id.recyclerview_button);
        assertEquals(6, grid.getChildCount());
        AppDriver.homeButton("Kitab\nGarnovia");
        AppDriver.homeButton("Pengaturan\nAplikasi");
    }

    @Test
    public void signedInUserOpensAModule() {
        AppDriver.launch();
        AppDriver.signIn();
        View button = AppDriver.homeButton("Kitab\nGarnovia");
        assertEquals("GarnoviaImamActivity", AppDriver.tap(button).getClass().getSimpleName());
    }
}
