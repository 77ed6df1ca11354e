/*
 * Drives the four REST contracts with MockMvc against the full Spring context, so routing, JSON
 * binding, controllers and repositories run together. The create helper posts JSON, requires 201
 * and reads the new id from the Location header, which later requests put into paths and bodies;
 * replace sends a PUT and leaves the status check to its caller. Nested classes group the
 * objective, Kr and comment cases, and a last test reads the generated API description. Rows from
 * other tests share the store, so unfiltered lists are checked with hasItems, and exact lists are
 * used only where a test owns every matching row.
 */
package com.peltador.spg.okr.server.api;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.hasItems;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

/** The jobs of the four contracts over HTTP through the whole application; each test makes its own data. */
@SpringBootTest
@AutoConfigureMockMvc
class ApiTest {

    @Autowired
    MockMvc mvc;

    /**
     * Cuts the path and its slash off the Location header: for path /objective and header
     * /objective/12, substring(11) is "12", parsed to 12. This only works while the controller
     * builds the Location from that same path.
     */
    long create(String path, String json) throws Exception {
        String location = mvc.perform(post(path).contentType(MediaType.APPLICATION_JSON).content(json))
                .andExpect(status().isCreated()).andReturn().getResponse().getHeader("Location");
        return Long.parseLong(location.substring(path.length() + 1));
    }

    /**
     * Returns the unchecked result so each caller asserts the status its contract gives: 200, 400,
     * 404 or 405.
     */
    ResultActions replace(String path, String json) throws Exception {
        return mvc.perform(put(path).contentType(MediaType.APPLICATION_JSON).content(json));
    }

    @Nested
    class Objectives {

        @Test
        void addMakesANewObjectiveWhateverIdTheBodyCarries() throws Exception {
            long first = create("/objective", "{\"title\":\"A\",\"planningPeriod\":2}");
            // The second post carries the first id yet gets a new row, and the first still reads
            // title A and planningPeriod 2, so create does not overwrite.
            long second = create("/objective", "{\"id\":" + first + ",\"title\":\"B\"}");
            mvc.perform(get("/objective/" + first)).andExpect(status().isOk())
                    .andExpect(jsonPath("$.title").value("A")).andExpect(jsonPath("$.planningPeriod").value(2));
            mvc.perform(get("/objective/" + second)).andExpect(jsonPath("$.title").value("B"));
        }

        @Test
        void updateReplacesTheStoredObjective() throws Exception {
            long id = create("/objective", "{\"title\":\"Old\",\"status\":\"open\"}");
            // The PUT body leaves status out and the next GET finds it gone, so update replaces
            // the stored row rather than patching it.
            replace("/objective", "{\"id\":" + id + ",\"title\":\"New\"}").andExpect(status().isOk());
            mvc.perform(get("/objective/" + id))
                    .andExpect(jsonPath("$.title").value("New")).andExpect(jsonPath("$.status").doesNotExist());
        }

        @Test
        void deleteRemovesTheObjective() throws Exception {
            long id = create("/objective", "{}");
            mvc.perform(delete("/objective/" + id).header("api_key", "any")).andExpect(status().isOk());
            mvc.perform(get("/objective/" + id)).andExpect(status().isNotFound());
        }

        @Test
        void filtersNarrowTheListAndOmittedOnesDoNot() throws Exception {
            // a and b differ only in planning period, and the third differs from a only in org, so
            // each query below isolates one filter.
            long a = create("/objective", "{\"org\":501,\"planningPeriod\":1,\"status\":\"open\"}");
            long b = create("/objective", "{\"org\":501,\"planningPeriod\":2,\"status\":\"open\"}");
            create("/objective", "{\"org\":502,\"planningPeriod\":1,\"status\":\"open\"}");
            // org=501 alone keeps a then b; all three filters keep only a; status=closed keeps
            // none; no filter returns everything, so only hasItems fits there. jsonPath reads
            // these ids as Integer, hence the casts.
            mvc.perform(get("/objective?org=501")).andExpect(jsonPath("$[*].id", contains((int) a, (int) b)));
            mvc.perform(get("/objective?org=501&planning_period=1&status=open"))
                    .andExpect(jsonPath("$[*].id", contains((int) a)));
            mvc.perform(get("/objective?org=501&status=closed")).andExpect(jsonPath("$.length()").value(0));
            mvc.perform(get("/objective")).andExpect(jsonPath("$[*].id", hasItems((int) a, (int) b)));
        }

        @Test
        void getObjectivesListsEveryObjective() throws Exception {
            long a = create("/objective", "{}");
            long b = create("/objective", "{}");
            mvc.perform(get("/objectives")).andExpect(jsonPath("$[*].id", hasItems((int) a, (int) b)));
        }

        @Test
        void krsAndCommentsAreThoseOfTheObjective() throws Exception {
            long objective = create("/objective", "{}");
            long kr = create("/kr", "{\"objectiveId\":" + objective + "}");
            long comment = create("/comment", "{\"objectiveId\":" + objective + "}");
            // A Kr under a second objective is the decoy: contains proves the krs lookup returns
            // only rows with this objectiveId.
            create("/kr", "{\"objectiveId\":" + create("/objective", "{}") + "}");
            mvc.perform(get("/objective/" + objective + "/krs")).andExpect(jsonPath("$[*].id", contains((int) kr)));
            mvc.perform(get("/objective/" + objective + "/comments"))
                    .andExpect(jsonPath("$[*].id", contains((int) comment)));
        }

        @Test
        void unknownObjectiveIs404AndUpdateWithoutIdIs400() throws Exception {
            // 999999 is taken as an id no test creates, so every request on it meets an unknown
            // objective.
            mvc.perform(get("/objective/999999")).andExpect(status().isNotFound());
            mvc.perform(delete("/objective/999999")).andExpect(status().isNotFound());
            mvc.perform(get("/objective/999999/krs")).andExpect(status().isNotFound());
            mvc.perform(get("/objective/999999/comments")).andExpect(status().isNotFound());
            // Objective update separates the two failures: an unknown id gives 404 and a missing
            // id 400.
            replace("/objective", "{\"id\":999999}").andExpect(status().isNotFound());
            replace("/objective", "{\"title\":\"X\"}").andExpect(status().isBadRequest());
        }

    }

    @Nested
    class Krs {

        @Test
        void addMakesANewKrWhateverIdTheBodyCarries() throws Exception {
            long objective = create("/objective", "{}");
            long first = create("/kr", "{\"objectiveId\":" + objective + "}");
            // Reusing the first id still adds a Kr, so the objective lists both, first then
            // second.
            long second = create("/kr", "{\"id\":" + first + ",\"objectiveId\":" + objective + "}");
            mvc.perform(get("/objective/" + objective + "/krs"))
                    .andExpect(jsonPath("$[*].id", contains((int) first, (int) second)));
        }

        @Test
        void updateReplacesTheStoredKr() throws Exception {
            long objective = create("/objective", "{}");
            long kr = create("/kr", "{\"objectiveId\":" + objective + ",\"title\":\"Old\"}");
            replace("/kr", "{\"id\":" + kr + ",\"objectiveId\":" + objective + ",\"title\":\"New\"}")
                    .andExpect(status().isOk());
            // This objective has a single Kr, so $[0] is the updated one.
            mvc.perform(get("/objective/" + objective + "/krs")).andExpect(jsonPath("$[0].title").value("New"));
        }

        @Test
        void deleteRemovesTheKr() throws Exception {
            // A Kr may be created with no objective; after the delete its comment lookup is 404
            // because that endpoint checks the Kr exists.
            long kr = create("/kr", "{}");
            mvc.perform(delete("/kr/" + kr)).andExpect(status().isOk());
            mvc.perform(get("/kr/" + kr + "/comments")).andExpect(status().isNotFound());
        }

        @Test
        void commentsAreThoseOfTheKr() throws Exception {
            long kr = create("/kr", "{}");
            long comment = create("/comment", "{\"krId\":" + kr + "}");
            // The second comment belongs to another Kr, so contains shows the lookup returns only
            // this Kr's comment.
            create("/comment", "{\"krId\":" + create("/kr", "{}") + "}");
            mvc.perform(get("/kr/" + kr + "/comments")).andExpect(jsonPath("$[*].id", contains((int) comment)));
        }

        @Test
        void unknownKrIs404AndUpdateWithoutKnownIdIs405() throws Exception {
            mvc.perform(delete("/kr/999999")).andExpect(status().isNotFound());
            mvc.perform(get("/kr/999999/comments")).andExpect(status().isNotFound());
            // Unlike objectives, Kr update answers 405 both for an unknown id and for a missing
            // one.
            replace("/kr", "{\"id\":999999}").andExpect(status().isMethodNotAllowed());
            replace("/kr", "{\"title\":\"X\"}").andExpect(status().isMethodNotAllowed());
        }

    }

    @Nested
    class Comments {

        @Test
        void createMakesANewCommentWhateverIdTheBodyCarriesAndRepliesAreThoseOfTheParent() throws Exception {
            // The parent has no links itself; first and second become its replies through
            // parentId. first has no replies of its own, so its lookup yields an empty list rather
            // than 404.
            long parent = create("/comment", "{}");
            long first = create("/comment", "{\"parentId\":" + parent + "}");
            long second = create("/comment", "{\"id\":" + first + ",\"parentId\":" + parent + "}");
            mvc.perform(get("/comment/" + parent + "/replies"))
                    .andExpect(jsonPath("$[*].id", contains((int) first, (int) second)));
            mvc.perform(get("/comment/" + first + "/replies")).andExpect(jsonPath("$.length()").value(0));
        }

        @Test
        void updateReplacesTheStoredComment() throws Exception {
            long parent = create("/comment", "{}");
            long reply = create("/comment", "{\"parentId\":" + parent + ",\"text\":\"Old\"}");
            replace("/comment", "{\"id\":" + reply + ",\"parentId\":" + parent + ",\"text\":\"New\"}")
                    .andExpect(status().isOk());
            // The reply is the parent's only child, so $[0] carries the new text.
            mvc.perform(get("/comment/" + parent + "/replies")).andExpect(jsonPath("$[0].text").value("New"));
        }

        @Test
        void deleteRemovesTheComment() throws Exception {
            long comment = create("/comment", "{}");
            mvc.perform(delete("/comment/" + comment)).andExpect(status().isOk());
            // The replies endpoint checks the comment exists, so its 404 confirms the delete.
            mvc.perform(get("/comment/" + comment + "/replies")).andExpect(status().isNotFound());
        }

        @Test
        void unknownCommentIs404AndUpdateWithoutKnownIdIs405() throws Exception {
            mvc.perform(delete("/comment/999999")).andExpect(status().isNotFound());
            mvc.perform(get("/comment/999999/replies")).andExpect(status().isNotFound());
            // Comment update follows the Kr rule: an unknown or missing id gives 405.
            replace("/comment", "{\"id\":999999}").andExpect(status().isMethodNotAllowed());
            replace("/comment", "{\"text\":\"X\"}").andExpect(status().isMethodNotAllowed());
        }

    }

    @Test
    void apiDocsDescribeEveryOperationWithTheMendedTexts() throws Exception {
        mvc.perform(get("/v2/api-docs")).andExpect(status().isOk())
                .andExpect(jsonPath("$.paths.*.*.operationId", hasItems("addObjective", "deleteObjective",
                        "getCommentsByObjective", "getKrsById", "getObjectiveById", "objectiveGet", "updateObjective",
                        "getObjectives", "addKr", "deleteKr", "getCommentsByKr", "updateKr", "createComment",
                        "deleteComment", "getCommentsByComment", "updateComment")))
                .andExpect(jsonPath("$.paths['/comment/{commentId}/replies'].get.responses.404.description")
                        .value("Comment not found"))
                .andExpect(jsonPath("$.paths['/kr/{krId}/comments'].get.responses.404.description")
                        .value("KR not found"))
                .andExpect(jsonPath("$.paths['/objective/{objectiveId}/comments'].get.parameters[0].description")
                        .value("Objective Id for which to get Comments"));
    }

}
