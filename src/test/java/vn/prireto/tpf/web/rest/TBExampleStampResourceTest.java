/*
 * Checks the stamp list endpoints over MockMvc against three stamps inserted before each test and
 * rolled back after it. The stamps are created at 5 seconds, at 9 seconds and with no creation
 * time, so newest-first order is "blue nine", "red five", "red none". The requests carry no
 * credentials and still expect 200.
 */
package vn.prireto.tpf.web.rest;

import static org.hamcrest.Matchers.contains;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.header;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.sql.Timestamp;
import java.time.Instant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.jdbc.AutoConfigureTestDatabase;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.transaction.annotation.Transactional;

@RunWith(SpringRunner.class)
@SpringBootTest
@AutoConfigureMockMvc
@AutoConfigureTestDatabase
@Transactional
public class TBExampleStampResourceTest {

    @Autowired
    private MockMvc mockMvc;

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @Before
    public void insertStamps() {
        String insert = "INSERT INTO tb_example_stamp (example_stamp_name, created_date) VALUES (?, ?)";
        jdbcTemplate.update(insert, "red five", Timestamp.from(Instant.ofEpochSecond(5)));
        jdbcTemplate.update(insert, "blue nine", Timestamp.from(Instant.ofEpochSecond(9)));
        // A null creation time sorts after both dated rows in every expected order here.
        jdbcTemplate.update(insert, "red none", null);
    }

    @Test
    public void dropdownListsAllNewestFirstWithoutPaginationHeaders() throws Exception {
        // size=2 has no effect here: the dropdown returns all three rows and sets no X-Total-Count
        // header.
        mockMvc.perform(get("/api/tb-example-stamp/dropdown-list?size=2"))
            .andExpect(status().isOk())
            .andExpect(header().doesNotExist("X-Total-Count"))
            .andExpect(jsonPath("$[*].exampleStampName").value(contains("blue nine", "red five", "red none")));
    }

    @Test
    public void pagedListCutsPagesFromTheSortedResult() throws Exception {
        // Page 0 of size 2 holds the two newest stamps, and the header counts all three; page 1
        // holds the one left.
        mockMvc.perform(get("/api/tb-example-stamp?page=0&size=2"))
            .andExpect(status().isOk())
            .andExpect(header().string("X-Total-Count", "3"))
            .andExpect(jsonPath("$[*].exampleStampName").value(contains("blue nine", "red five")));
        mockMvc.perform(get("/api/tb-example-stamp?page=1&size=2"))
            .andExpect(jsonPath("$[*].exampleStampName").value(contains("red none")));
    }

    @Test
    public void criteriaNarrowTheList() throws Exception {
        // contains=red keeps "red five" and "red none", and createdDate.specified=true then drops
        // "red none" for its null date.
        mockMvc.perform(get("/api/tb-example-stamp/dropdown-list?exampleStampName.contains=red&createdDate.specified=true"))
            .andExpect(jsonPath("$[*].exampleStampName").value(contains("red five")));
    }
}
