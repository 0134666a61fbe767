/*
 * Drives the material library screens under Robolectric against the stub server, and checks each
 * result both on screen and in the server's Store. `library` opens the library for a paid user
 * from the Content tab. `dialog`, `click` and `rows` first let the looper run, then read the last
 * open NiceDialog, tap a laid-out row, or collect a list's visible texts. `enterCode` opens the
 * library-code dialog and submits a code. Store objects are only read inside `synchronized
 * (store)`. The first test must keep its order: enter a type code, create a material and its
 * content, then copy, preview, edit and delete it from the item menu.
 */
package com.valnofen.creativemarketing;

import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.othershe.nicedialog.BaseNiceDialog;
import com.valnofen.creativemarketing.activity.AddArticleContentActivity;
import com.valnofen.creativemarketing.activity.AddArticleInfoActivity;
import com.valnofen.creativemarketing.activity.EditAdvertorialActivity;
import com.valnofen.creativemarketing.activity.HomeActivity;
import com.valnofen.creativemarketing.activity.ListPageMaterialActivity;
import com.valnofen.creativemarketing.activity.WebViewActivity;
import com.valnofen.creativemarketing.appTool.UserSp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.wasabeef.richeditor.RichEditor;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 12: the material library, its types panel, library code (manager) and item menu. */
@RunWith(RobolectricTestRunner.class)
public class MaterialTest extends AppTest {
    /** Paid user → Content tab → 素材库. */
    private ListPageMaterialActivity library(String phone) {
        HomeActivity home = AppDriver.home(phone, true);
        AppDriver.tab(home, R.id.contentRadioButton);
        // The Content fragment is found by its tag, and its title button opens the library;
        // `waitFor` hands back the new `ListPageMaterialActivity`.
        home.getSupportFragmentManager().findFragmentByTag("Content").getView().findViewById(R.id.title_tv_fun).performClick();
        return AppDriver.waitFor(ListPageMaterialActivity.class);
    }

    /** The view of the NiceDialog shown last in this activity. */
    private static View dialog(FragmentActivity a) {
        // Settling first lets a dialog shown by a just-posted click attach before the fragment
        // list is scanned.
        AppDriver.settle(200, null);
        View v = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // Later matches overwrite `v`, so the last added, not-removing NiceDialog in the list
            // wins; `null` is returned when there is none.
            if (f instanceof BaseNiceDialog && f.isAdded() && !f.isRemoving()) v = f.getView();
        }
        return v;
    }

    private static void click(RecyclerView rv, int position) {
        // A row has no view holder until the RecyclerView has laid it out, so the wait avoids
        // clicking through `null`; the settle afterwards lets the click's effects run.
        AppDriver.waitUntil("row " + position, () -> rv.findViewHolderForAdapterPosition(position) != null);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        AppDriver.settle(300, null);
    }

    private static List<String> rows(RecyclerView rv) {
        // Settling first lets adapter changes reach the row views before their texts are read.
        AppDriver.settle(300, null);
        return AppDriver.texts(rv);
    }

    private static void enterCode(ListPageMaterialActivity list, String code) {
        AppDriver.settle(200, null); // Butterknife drops a second click within one frame
        list.findViewById(R.id.tv_add).performClick();
        // The dialog is looked up after the tap that opens it; `et_code` takes the code and
        // `tv_enter` submits it.
        View d = dialog(list);
        ((EditText) d.findViewById(R.id.et_code)).setText(code);
        d.findViewById(R.id.tv_enter).performClick();
    }

    /** Another manager's material, added before the user opens the library. */
    private static void addMaterial(String typeId, String title) {
        // A separate unpaid user's session adds the material through the API, so it is already on
        // the server when `library` loads the list; `typeId` decides which type filter shows it.
        AppDriver.api("material/addMaterialInfo.do", "sessionid", AppDriver.newUser("13600000009", false), "typeid", typeId,
                "title", title, "introduce", "简介", "thumbImg", "x");
    }

    @Test
    public void aLibraryCodeMakesAManagerWhoAddsAMaterialThatCanBeCopiedPreviewedAndDeleted() throws Exception {
        ListPageMaterialActivity list = library("13600000001");
        Store store = AppDriver.server().store;
        List<String> types = new ArrayList<>();
        types.add("全部");
        Store.MaterialType type;
        // The expected panel is "全部" followed by every Store type name in Store order; the first
        // type supplies the code entered below.
        synchronized (store) {
            for (Store.MaterialType t : store.materialTypes) types.add(t.typeName);
            type = store.materialTypes.get(0);
        }
        // The title button opens the type panel whose rows are compared.
        list.findViewById(R.id.title_tv_fun).performClick();
        RecyclerView typeRv = list.findViewById(R.id.rv_MaterialType);
        assertEquals(types, rows(typeRv));

        // Entering a type's `typeCode` opens `AddArticleInfoActivity` titled with that type's
        // name, as the next assertion checks.
        enterCode(list, type.typeCode);
        AddArticleInfoActivity info = AppDriver.waitFor(AddArticleInfoActivity.class);
        assertEquals("添加" + type.typeName + "素材", ((TextView) info.findViewById(R.id.title_tv_name)).getText().toString());
        ((EditText) info.findViewById(R.id.et_title)).setText("新年素材");
        ((EditText) info.findViewById(R.id.et_introduce)).setText("新年好");
        File img = File.createTempFile("cover", ".jpg");
        Files.write(img.toPath(), new byte[]{1, 2, 3});
        // Calling the picker callback directly with a 3-byte temp JPEG sends the cover upload to
        // the stub server without any picker UI.
        info.successful(false, img, Uri.fromFile(img)); // what the picker hands back
        AppDriver.waitUntil("cover uploaded", () -> "图片上传成功！".equals(AppDriver.toast()));
        info.findViewById(R.id.title_tv_fun).performClick();
        // `tv_edit_content` only turns visible once the material is saved; after that the Store
        // copy is found by title and must carry the chosen type id and introduce text.
        AppDriver.waitUntil("material saved", () -> info.findViewById(R.id.tv_edit_content).getVisibility() == View.VISIBLE);
        Store.Material mat;
        synchronized (store) {
            // `findFirst().get()` throws when no material has this title, which fails the test.
            mat = store.materials.values().stream().filter(m -> "新年素材".equals(m.title)).findFirst().get();
            assertEquals(type.id, mat.typeId);
            assertEquals("新年好", mat.introduce);
        }
        // Saving shows a dialog; `x_btn2` keeps the info screen open so its content button can be
        // tapped.
        dialog(info).findViewById(R.id.x_btn2).performClick(); // 继续编辑
        info.findViewById(R.id.tv_edit_content).performClick();
        AddArticleContentActivity content = AppDriver.waitFor(AddArticleContentActivity.class);
        content.findViewById(R.id.tv_add_title).performClick();
        EditAdvertorialActivity editor = AppDriver.waitFor(EditAdvertorialActivity.class);
        ((RichEditor) editor.findViewById(R.id.richEdditor)).setHtml("<b>恭贺新禧</b>");
        // The editor's title button returns to `AddArticleContentActivity`, whose own title button
        // saves the content list.
        editor.findViewById(R.id.title_tv_fun).performClick();
        AppDriver.waitFor(AddArticleContentActivity.class);
        content.findViewById(R.id.title_tv_fun).performClick();
        // The wait ends only when exactly one content entry holds the HTML typed into the editor.
        AppDriver.waitUntil("content saved", () -> {
            synchronized (store) {
                return mat.content.size() == 1 && "<b>恭贺新禧</b>".equals(mat.content.get(0).content);
            }
        });
        dialog(content).findViewById(R.id.x_btn1).performClick(); // 退出
        // Reference equality proves the same library instance is back on top, not a new one.
        assertTrue(AppDriver.waitFor(ListPageMaterialActivity.class) == list);

        list.findViewById(R.id.title_tv_fun).performClick();
        // Position 1 is the first Store type after "全部", the type the material was created in.
        click(typeRv, 1);
        RecyclerView rv = list.findViewById(R.id.rv_material);
        // Waiting for a non-empty adapter keeps the text check from reading the list before the
        // filtered answer arrives.
        AppDriver.waitUntil("filtered", () -> rv.getAdapter().getItemCount() > 0);
        assertTrue(rows(rv).containsAll(Arrays.asList("新年素材", "新年好")));

        // Each tap on row 0 opens the item menu; `dialog_item1` copies the material into the
        // user's own articles.
        click(rv, 0);
        dialog(list).findViewById(R.id.dialog_item1).performClick();
        AppDriver.waitUntil("added", () -> "添加成功".equals(AppDriver.toast()));
        synchronized (store) {
            // The copy must be the user's first article, with the material's title and content
            // HTML.
            Store.Article a = store.articlesOf(store.userByPhone("13600000001").id).get(0);
            assertEquals("新年素材", a.title);
            assertEquals("<b>恭贺新禧</b>", a.content.get(0).content);
        }

        click(rv, 0);
        dialog(list).findViewById(R.id.dialog_item2).performClick();
        WebViewActivity page = AppDriver.waitFor(WebViewActivity.class);
        // Preview must load exactly the URL the API gives for this material id under the app's
        // current session.
        assertEquals(AppDriver.api("material/getMaterialUrl.do", "sessionid", UserSp.getInstance().getSessionid(), "materialid", mat.id)
                .getAsJsonObject("data").get("url").getAsString(), shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        page.finish();
        AppDriver.waitFor(ListPageMaterialActivity.class);

        click(rv, 0);
        // `dialog_item3` reopens the info screen in edit mode, prefilled with the material's
        // title.
        dialog(list).findViewById(R.id.dialog_item3).performClick();
        AddArticleInfoActivity edit = AppDriver.waitFor(AddArticleInfoActivity.class);
        assertEquals("新年素材", ((EditText) edit.findViewById(R.id.et_title)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_introduce)).setText("春节快乐");
        edit.findViewById(R.id.title_tv_fun).performClick();
        AppDriver.waitUntil("edited", () -> {
            synchronized (store) {
                return "春节快乐".equals(mat.introduce);
            }
        });
        dialog(edit).findViewById(R.id.x_btn1).performClick(); // 退出
        assertTrue(AppDriver.waitFor(ListPageMaterialActivity.class) == list);

        click(rv, 0);
        // `dialog_item4` deletes: the Store drops the id, and the refreshed list no longer shows
        // the title.
        dialog(list).findViewById(R.id.dialog_item4).performClick();
        AppDriver.waitUntil("deleted", () -> {
            synchronized (store) {
                return !store.materials.containsKey(mat.id);
            }
        });
        assertFalse(rows(rv).contains("新年素材"));
    }

    @Test
    public void aLibraryCodeIsCheckedAndOnlyAManagerSeesEditAndDelete() {
        // A material under type "2" guarantees a row 0 whose menu can be opened.
        addMaterial("2", "资讯一则");
        ListPageMaterialActivity list = library("13600000002");
        list.findViewById(R.id.title_tv_fun).performClick();
        // A blank code is refused with a toast and the dialog stays open, so a wrong code is then
        // tried in the same dialog.
        enterCode(list, " ");
        assertEquals("请输入素材库识别码", AppDriver.toast());
        View d = dialog(list); // still open
        ((EditText) d.findViewById(R.id.et_code)).setText("NOSUCHCODE");
        d.findViewById(R.id.tv_enter).performClick();
        AppDriver.waitUntil("refused", () -> "素材库编码错误".equals(AppDriver.toast()));
        // A refused code leaves the library on top, with no info screen opened.
        assertTrue(AppDriver.top() == list);

        // `tv_close` hides the type panel before a material row is tapped.
        list.findViewById(R.id.tv_close).performClick();
        click(list.findViewById(R.id.rv_material), 0);
        // This user never entered a valid code, so the menu offers 预览 but neither 编辑 nor 删除.
        List<String> menu = AppDriver.texts(dialog(list));
        assertTrue(menu.contains("预览"));
        assertFalse(menu.contains("编辑"));
        assertFalse(menu.contains("删除"));
    }

    @Test
    public void aTypeListsOnlyItsMaterialsAndAllListsEveryType() {
        // One material each in types "3" and "4" lets a filter show one and hide the other.
        addMaterial("3", "推广素材");
        addMaterial("4", "语录素材");
        ListPageMaterialActivity list = library("13600000003");
        RecyclerView typeRv = list.findViewById(R.id.rv_MaterialType);
        RecyclerView rv = list.findViewById(R.id.rv_material);
        // a user filters once the list has come: the refresh layout ignores a choice made while it still loads
        AppDriver.waitUntil("the list", () -> rows(rv).containsAll(Arrays.asList("推广素材", "语录素材")));
        list.findViewById(R.id.title_tv_fun).performClick();
        // Panel row 3 must leave only the type "3" material listed.
        click(typeRv, 3);
        AppDriver.waitUntil("type 3 only", () -> rows(rv).contains("推广素材") && !rows(rv).contains("语录素材"));
        list.findViewById(R.id.title_tv_fun).performClick(); // one tap opens the panel again
        AppDriver.settle(500, null);
        View panel = list.findViewById(R.id.layout_material_type);
        // Visible with translationX 0 means the panel has fully slid back in after the settle.
        assertTrue(panel.getVisibility() == View.VISIBLE && panel.getTranslationX() == 0);
        // Position 0 is "全部", which lists both materials again.
        click(typeRv, 0);
        AppDriver.waitUntil("all types", () -> rows(rv).containsAll(Arrays.asList("推广素材", "语录素材")));
    }
}
