// Stand-in for the office server's business logic: what each func the app posts does.
package com.victor.android.oa.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Stands in for the office server's business logic: the table of every func the app posts
 * and what each one does with the in-memory Store. Most funcs are one of
 * create / list / details / update on a collection; reports, rankings, pending counts, log-in,
 * clock-in and the approval state machines are computed here.
 *
 * Status codes of stored records follow the app's models: "1" waiting for approval (or active for
 * seed data), "2" refused, "3" approved, "4" refunded (contracts).
 */
class Funcs {

    /** What the app's list screens read as "nothing found" (they show their empty view on 301). */
    static final int EMPTY = 301;

    /**
     * A handler for one func. table() registers each handler with on(), and call() looks it up by
     * name, runs it under the store lock and then rewrites the dates in whatever Reply it returns.
     */
    interface Op {
        OfficeServer.Reply run(Call c);
    }

    /** One request: the func, its params and the addresses of the uploaded file parts. */
    static class Call {
        /**
         * The func name as posted. order() takes its last dot-separated part as the template_id,
         * so a handler that builds its own Call and passes it to order() must copy this field
         * over, as lockCodes does.
         */
        String func;
        /**
         * The request params. Some handlers change them in place (resubmitted adds a status).
         * Others work on a copy they give to update() or create(), so a step that runs after a
         * handler cannot count on the params still being as posted.
         */
        JsonObject p;
        /**
         * Addresses of the uploaded file parts. This may be null or empty; addFiles() treats both
         * as no upload and otherwise appends each address to the record's picture array.
         */
        List<String> files;

        /**
         * The param under key as text, through Json.str. Handlers call has() first wherever a
         * missing key should behave differently from a given one.
         */
        String s(String key) {
            return Json.str(p, key);
        }

        /**
         * Presence test matching s(), through Json.has. Most optional filters in the table are
         * written as "!c.has(k) || test", so a param that is absent lets every record through.
         */
        boolean has(String key) {
            return Json.has(p, key);
        }
    }

    /**
     * The one shared data set. Every handler reads and changes the records it holds in place.
     * call() runs each request while holding this object's monitor, and list() and update() take
     * the same monitor again, which Java allows on the same thread.
     */
    private final Store store;
    /**
     * Func name to handler. A LinkedHashMap keeps the order in which table() registered them, so
     * funcs() lists them in that order. Registering the same name a second time replaces the first
     * handler.
     */
    private final Map<String, Op> ops = new LinkedHashMap<>();

    /**
     * The table is filled here, so a Funcs object can answer every registered func as soon as it
     * is constructed.
     */
    Funcs(Store store) {
        this.store = store;
        table();
    }

    /**
     * Dispatch: an unknown func answers 201 with the func name in the message, and does so without
     * taking the lock.
     */
    OfficeServer.Reply call(String func, JsonObject params, List<String> files) {
        Op op = ops.get(func);
        if (op == null) {
            return OfficeServer.Reply.error(201, "未知的接口: " + func);
        }
        // A fresh Call per request, so handlers can stash derived values on it without affecting
        // other requests.
        Call c = new Call();
        c.func = func;
        c.p = params;
        c.files = files;
        synchronized (store) {
            // one request at a time, as the data is shared
            OfficeServer.Reply r = op.run(c);
            // the screens show these times as they come, so the answer carries dates (the stored seconds stay);
            // TargetHistoryActivity alone turns its targets' create_time into a date itself
            if (r.data != null && !func.equals("Statement.Index.getVictorLowList")) {
                // The reply data is often the stored record itself, as in create() and update().
                // It is deep-copied first because shownDates rewrites in place and would otherwise
                // turn the stored seconds into text, which would break later time filters. A Reply
                // with null data (ok(null)) skips this step.
                r.data = shownDates(r.data.deepCopy());
            }
            return r;
        }
    }

    /**
     * Walks arrays and objects recursively. Only the four date keys are rewritten, and only when
     * the value is a primitive of 9 or 10 digits. For example create_time "1700000000" becomes
     * OfficeServer.dateText of those seconds, while an 8-digit value or an already formatted date
     * is left as it is. A date key whose value is an array or object is not a match, so the walk
     * goes down into it instead.
     */
    private static JsonElement shownDates(JsonElement e) {
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                shownDates(x);
            }
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) {
                if (Arrays.asList("create_time", "update_time", "create_date", "sign_date").contains(x.getKey())
                        && x.getValue().isJsonPrimitive() && x.getValue().getAsString().matches("\\d{9,10}")) {
                    x.setValue(new com.google.gson.JsonPrimitive(OfficeServer.dateText(Long.parseLong(x.getValue().getAsString()))));
                } else {
                    shownDates(x.getValue());
                }
            }
        }
        // The same element that was passed in, now changed in place; the return value only lets
        // call() assign it in one expression.
        return e;
    }

    /** The funcs this stand-in serves. */
    Set<String> funcs() {
        // This is the live key view of the map rather than a copy, so it reflects every func
        // table() registered.
        return ops.keySet();
    }

    /**
     * Later registrations of the same func name overwrite earlier ones; table() relies on each
     * name being added once.
     */
    private void on(String func, Op op) {
        ops.put(func, op);
    }

    // ================================================================= the table

    private void table() {
        // ---- system, shared lists
        on("AppSystem.AppSystem.getConfig", c -> ok(store.setting("config")));
        // Industries of one parent: pid defaults to "0", the top level, when the params carry
        // none. pid is also named as handled, so matches() does not test it a second time.
        on("Communal.Communal.getIndustry", c -> list(c, "industries",
                r -> Json.str(r, "pid").equals(c.has("pid") ? c.s("pid") : "0"), "pid"));
        // okOrEmpty turns a missing setting or an empty array into EMPTY, so the pickers show
        // their empty view instead of an empty list.
        on("Communal.Communal.getRelation", c -> okOrEmpty(store.setting("relation_names")));
        on("Contract.Record.getRecordType", c -> okOrEmpty(store.setting("record_types")));
        on("OA.Template.getOperation", c -> okOrEmpty(store.setting("operation_types")));
        on("Communal.Communal.getRoleProduct", this::roleProduct);
        on("OA.OAContract.getArticleList", c -> list(c, "articles", null));
        on("Communal.Communal.gethomePage", this::homePage);
        // A push message is only stored like any other created record, with a code and times;
        // nothing is sent.
        on("Contract.PushMes.PushMes", c -> ok(create(c, "push_messages")));

        // ---- log-in, users, organisation
        on("User.User.login", this::login);
        // user() looks the id up first as a record id and then as a uid. The reply goes through
        // loginUser, so the password is left out.
        on("User.User.loginById", c -> {
            JsonObject u = user(c.s("uid"));
            return u == null ? OfficeServer.Reply.error(301, "用户不存在") : ok(loginUser(u));
        });
        // A partner registration starts as a join with status "1", waiting for changeJoinStatus.
        on("User.User.reg", c -> ok(create(c, "joins", "status", "1")));
        on("User.User.reset", this::resetPassword);
        on("User.User.updateUserInfo", this::updateUserInfo);
        on("User.User.changeStatus", this::changeJoinStatus);
        // The lookup is by the join's uid field. The record is copied before company_code is
        // added, so the stored join keeps no such key.
        on("User.User.getApprovalDetail", c -> {
            // JoinApprovalDetailsActivity shows the company in its one company row, which reads company_code
            JsonObject join = Json.copy(store.find("joins", "uid", c.s("uid")));
            if (join != null) {
                join.addProperty("company_code", Json.str(join, "company_name"));
            }
            return details("joins", join);
        });
        on("User.User.getApprovalList", this::joinList);
        on("User.User.getAddressList", c -> addressList(c, false));
        on("User.User.getAddressListYeji", c -> addressList(c, true));
        on("User.Alliance.getSales", this::sales);
        on("User.Alliance.updateSales", this::updateSales);
        on("User.Alliance.createSales", this::createUser);
        on("User.User.changePassword", this::updateUserInfo);
        // Users other than status "0". key searches name, stage_name and mobile, and name searches
        // name and stage_name. type and is_service are named as handled but are not tested in the
        // predicate, so matches() skips them and they do not narrow the list.
        on("OA.Template.getUsers", c -> list(c, "users", r -> !"0".equals(Json.str(r, "status"))
                && (!c.has("key") || contains(r, c.s("key"), "name", "stage_name", "mobile"))
                && (!c.has("name") || contains(r, c.s("name"), "name", "stage_name"))
                && (!c.has("department_id") || inDepartment(r, c.s("department_id"))),
                "status", "key", "name", "type", "is_service", "department_id"));
        on("OA.Department.getDepartmentList", c -> list(c, "departments", null));
        on("OA.Position.getPositionList", c -> list(c, "positions", null));
        on("OA.Position.getPositionLevelList", c -> list(c, "position_levels", null));
        on("User.Alliance.getJob", c -> list(c, "positions", null));
        // Teams are listed through enabled(), so status "0" and "1" teams are left out.
        on("User.Alliance.getSystmConfig", c -> list(c, "teams", Funcs::enabled));
        // A new team defaults to status "2", which enabled() counts as enabled, so it appears in
        // the list at once.
        on("User.Alliance.addSystmConfig", c -> ok(create(c, "teams", "status", "2")));
        on("User.Alliance.updateSystmConfig", c -> update(c, "teams", "id"));
        // Members of team params id, compared with each user's tid. id and status are handled
        // here, so matches() does not also compare the users' own id with the team id.
        on("User.Alliance.getTeamSale", c -> list(c, "users", r -> Json.str(r, "tid").equals(c.s("id"))
                && !"0".equals(Json.str(r, "status")), "id", "status"));
        on("User.Alliance.addTeamSale", this::addTeamSale);
        on("User.Alliance.delTeamSale", this::delTeamSale);

        // ---- products, classes, enrolment, sign-in (punch)
        on("User.Alliance.getProduct", c -> list(c, "products", null));
        // With an id the one class is returned whatever its status. Without an id only enabled
        // classes are listed.
        on("User.Alliance.getClass", c -> c.has("id") ? details("classes", store.byId("classes", c.s("id")))
                : list(c, "classes", Funcs::enabled));
        // The same func either edits (with id) or creates a class, which then starts enabled
        // ("2").
        on("User.Alliance.updateClass", c -> c.has("id") ? update(c, "classes", "id")
                : ok(create(c, "classes", "status", "2")));
        on("User.Alliance.createClass", c -> ok(create(c, "classes", "status", "2")));
        // Enrolment is allowed only into a class that exists and that enabled() accepts.
        on("User.Alliance.checkEnroll", c -> {
            JsonObject klass = store.byId("classes", c.s("class_id"));
            return klass == null || !enabled(klass) ? OfficeServer.Reply.error(201, "班级不存在或已停用") : ok(klass);
        });
        on("User.Alliance.createEnroll", this::createEnroll);
        // SignCustomerListActivity filters signed / unsigned students with is_publish (the enrolment's is_punch)
        on("User.Alliance.getEnrollList", c -> list(c, "enrolls", r -> enabled(r)
                && (!c.has("is_publish") || Json.str(r, "is_punch").equals(c.s("is_publish")))));
        on("Enroll.Enroll.getGroupList", c -> list(c, "enrolls", Funcs::enabled));
        on("User.Alliance.updateEnroll", c -> update(c, "enrolls", "enroll_id"));
        on("WechatSevice.Sign.appSign", this::appSign);
        on("User.Alliance.getPunchList", c -> list(c, "punches", null));

        // ---- customers
        // the forms read the answer's data as the new customer's id (relationship mode links it as customer B)
        // a region not picked is sent as nothing; the lists and details join province, city and district
        on("User.Sale.createCustome", c -> ok(new com.google.gson.JsonPrimitive(Json.str(create(c, "customers", "status", "1",
                "province", "", "city", "", "district", ""), "id"))));
        on("User.Sale.updateCustome", c -> update(c, "customers", "id"));
        // is_main is handled because customerFilter maps the "1"/"0" the lists send to the text
        // values the forms store.
        on("User.Sale.getCustome", c -> list(c, "customers", customerFilter(c), "is_main"));
        on("Statement.Index.getCustome", c -> list(c, "customers", customerFilter(c), "is_main"));
        on("User.Sale.getCustomeById", c -> customerDetails(c.s("id"), c.s("class_id")));
        on("User.Sale.changeCustomeStatus", c -> update(c, "customers", "id"));
        on("User.Sale.getCustomeAmountById", this::customerAccount);
        on("Sale.User.getRelationCustomeInfo", this::relations);
        on("Sale.User.setRelationCustome", this::relations);
        on("OA.OAContract.getBirthdayList", this::birthdayList);
        on("Statement.Index.getVictorCustome", this::victorCustomers);

        // ---- contracts, commissions, deal base (rebates)
        on("User.Sale.createContract", c -> ok(create(c, "contracts", "status", "1", "refund_price", Json.money(0))));
        // resubmitted runs before update, so a refused ("2") contract that is edited without a
        // status goes back to waiting ("1").
        on("User.Sale.updateContract", c -> update(resubmitted(c, "contracts"), "contracts", "id"));
        // the drawer's contract_type: the kinds of customer (user_status) the contracts are for
        on("User.Sale.getContract", c -> c.has("id") && Json.integer(c.p, "pagination", 0) == 0
                ? details("contracts", contract(store.byId("contracts", c.s("id")))) : list(c, "contracts", r -> statusIn(c, "status").test(r)
                && (!c.has("contract_type") || Arrays.asList(c.s("contract_type").split(",")).contains(Json.str(r, "userstatus"))),
                "contract_type"));
        on("User.Sale.getContractByRatio", this::commissions);
        on("Contract.Rebate.getRebateContract", this::rebateContracts);
        on("Contract.Rebate.getRebate", this::rebates);
        // With an id the rebate is edited; without one a new rebate is created, waiting with
        // status "1".
        on("Contract.Rebate.updateRebate", c -> c.has("id") ? update(c, "rebates", "id")
                : ok(create(c, "rebates", "status", "1")));

        // ---- remittance records, tickets, refunds, transfers
        on("User.Sale.createRecord", c -> ok(create(c, "records", "status", "1")));
        on("User.Sale.updateRecord", c -> update(resubmitted(c, "records"), "records", "id"));
        on("User.Sale.getRecord", this::records);
        on("Sale.User.getCustomeTicket", this::tickets);
        on("Refund.Refund.getRefundList", this::refundableContracts);
        // Refundable amount of a contract counting every approved refund, since no refund id is
        // excluded.
        on("Refund.Refund.getRefundAmount", c -> ok(Json.obj("price", Json.money(refundable(c.s("contract_id"), null)))));
        on("Refund.Refund.updateRefund", this::updateRefund);
        // With an id, one refund through refundDetails; otherwise a list filtered by the status
        // list.
        on("Refund.Refund.getApprovalRefundList", c -> c.has("id")
                ? refundDetails(store.byId("refunds", c.s("id"))) : list(c, "refunds", statusIn(c, "status")));
        // Both the single transfer and the list entries carry the old customer's live balance
        // through transfer().
        on("Contract.Transfer.getTransferList", c -> c.has("id")
                ? details("transfers", transfer(store.byId("transfers", c.s("id")))) : list(c, "transfers", statusIn(c, "status")));
        on("Contract.Transfer.updateTransfer", this::updateTransfer);
        on("Contract.Transfer.getTransferAmount", c -> {
            // custome_id is used when sent, else id. The same balance is answered under both
            // names.
            double balance = balance(c.has("custome_id") ? c.s("custome_id") : c.s("id"));
            return ok(Json.obj("balance", Json.money(balance), "amount", Json.money(balance)));
        });

        // ---- visits
        on("User.Sale.createVisit", c -> ok(create(c, "visits", "status", "1")));
        // Visits are filtered on visit_status by the params status list.
        on("User.Sale.getVisit", c -> list(c, "visits", statusIn(c, "visit_status")));
        // Only checks that the customer exists; the ok reply has no data, so call() has nothing to
        // rewrite.
        on("User.Sale.checkVisit", c -> store.byId("customers", c.s("custome_id")) == null
                ? OfficeServer.Reply.error(201, "客户不存在") : ok(null));

        // ---- life numbers (disciple codes)
        on("Sale.User.getCodeList", c -> list(c, "life_codes",
                r -> !c.has("code") || Json.str(r, "code").contains(c.s("code")), "code", "uid"));
        on("User.Sale.getCode", this::freeCodes);
        on("OA.Template.setDisciple", this::lockCodes);

        // ---- OA: applications and approvals
        // type codes as OAApprovalListData.applyType() reads them: 1 leave, 2 business trip, 3 trip with
        // lessons, 4 overtime, 5 life number, 6 expense, 7 trip expense, 8 application.
        on("OA.Template.setVacate", c -> order(c, "1", "请假"));
        on("OA.Template.setEvection", c -> order(c, "2", "出差"));
        on("OA.Template.setSurriculum", c -> order(c, "3", "出差开课"));
        on("OA.Template.setOvertime", c -> order(c, "4", "加班"));
        on("OA.Template.setOperation", c -> order(c, "8", "行政事务"));
        // Both expense kinds are ordinary applications that answer only their ids (see expense()).
        on("OA.OAContract.setExpenseAccount", c -> expense(c, "6", "日常报销"));
        on("OA.OAContract.setExpenseAccountEvection", c -> expense(c, "7", "差旅报销"));
        // The stored order with its users approval chain; a missing id answers EMPTY.
        on("OA.Template.getOrderDetails", c -> details("orders", store.byId("orders", c.s("id"))));
        // The caller's own applications of the asked template codes. uid, category and type are
        // handled so matches() does not test them again, and orderList shows the numeric type.
        on("OA.Template.getOrderApply", c -> orderList(list(c, "orders", r -> Json.str(r, "uid").equals(c.s("uid"))
                && typeIs(c, r), "uid", "category", "type")));
        // The approver's waiting or handled list, chosen by category in approvalList.
        on("OA.Template.getAdminOrderList", c -> orderList(approvalList(c)));
        // Applications whose copy_uids hold the caller, filtered by template code like the other
        // order lists.
        on("OA.Template.getMyOrderCopy", c -> orderList(list(c, "orders", r -> inCopy(r, c.s("uid")) && typeIs(c, r),
                "uid", "category", "type")));
        // Approval and revocation both work only on an order that is still in state "0" or "1".
        on("OA.Template.setApproval", this::approve);
        on("OA.Template.revocation", this::revoke);

        // ---- OA: clock-in, calendar, announcements
        on("OA.Sign.createSign", this::createSign);
        on("OA.Sign.updateSign", this::updateSign);
        on("OA.Sign.getSignByUid", c -> todaySigns(c.s("uid")));
        on("OA.OAForm.getForm", this::form);
        on("OA.OAContract.getAnnouncementList", this::announcements);
        on("OA.OAContract.getAnnouncementDetails", this::announcement);

        // ---- complaints (customer and internal)
        for (String group : new String[]{"Complain", "InternalComplaints"}) {
            final String coll = group.equals("Complain") ? "complaints" : "internal_complaints";
            on("OA." + group + ".setComplanin", c -> ok(create(c, coll, "data_status", "0")));
            on("OA." + group + ".getComplainList", c -> list(c, coll, null));
            on("OA." + group + ".getComplaninDetails", c -> complaintDetails(c, coll));
            on("OA." + group + ".setManageAssistant", c -> complaintStep(c, coll, "1"));
            on("OA." + group + ".setManageComplain", c -> complaintStep(c, coll, "2"));
        }

        // ---- pending counts, my info, reports, rankings, targets, partners
        on("User.Alliance.getPending", this::pending);
        on("User.Sale.getMyInfo", this::myInfo);
        on("Form.Form.getUserRank", this::userRank);
        // The three report funcs share report(), which chooses the collection and period from its
        // second argument.
        on("Statement.Index.getSalesList", c -> report(c, "sales_rank"));
        on("Statement.Index.SalesListOrder", c -> report(c, "sales"));
        on("Statement.Index.getGuestIncremental", c -> report(c, "customers"));
        // AddTargetActivity adds a target with setVictorResults (OAAddPerformanceRequest) and edits one by id with setVictor.
        on("Statement.Index.setVictor", c -> c.has("id") ? update(c, "targets", "id") : ok(create(c, "targets")));
        // With an id one target by id; otherwise the latest target of the params uid.
        on("Statement.Index.getVictor", c -> c.has("id") ? details("targets", store.byId("targets", c.s("id"))) : target(c));
        // The only func call() leaves out of the date rewrite, so these targets keep create_time
        // in seconds.
        on("Statement.Index.getVictorLowList", c -> list(c, "targets", r -> Json.str(r, "uid").equals(c.s("uid")), "uid"));
        on("Statement.Index.setVictorResults", c -> ok(create(c, "targets")));
        on("Statement.Index.getVictorResults", this::performance);
        // Partners are the franchisee users; company_name searches a part of the name, and uid is
        // handled so partners made by others are listed too.
        on("Statement.Index.getPartner", c -> list(c, "users", r -> "franchisee".equals(Json.str(r, "role"))
                && (!c.has("company_name") || contains(r, c.s("company_name"), "company_name")), "uid", "company_name"));
        on("Statement.Index.getPartnerList", this::partnerChart);
        on("Statement.Index.getPartnerDetail", this::partnerDetail);
    }

    // ================================================================= generic operations

    /** Params keys that steer a list (paging, the caller, ordering) rather than filter it. */
    private static final Set<String> NOT_FILTERS = new HashSet<>(Arrays.asList(
            "offset", "pagination", "level", "user_level", "uid", "pid", "token", "sort", "order",
            "return_data_type", "return_date_type", "filter_level", "date_list", "is_publish", "category",
            "time", "rank_status", "force", "mac", "uuid", "custome_home_page", "filter", "exclude_id", "status"));

    /** Params keys that search text (part of the value) rather than match it whole. */
    private static final Set<String> TEXT_KEYS = new HashSet<>(Arrays.asList(
            "key", "name", "custome_name", "customer_name", "company_name", "class_name", "product_name",
            "title", "teacher", "new_custome_name"));

    /**
     * The params "status" filter on a record key (approval states "1"/"2"/"3", or a comma list).
     * Elsewhere "status" means enabled / all and is not a filter.
     */
    private static Predicate<JsonObject> statusIn(Call c, String key) {
        // Without a status param every record passes. Otherwise the value is split on commas, so
        // "1,3" keeps records whose key holds "1" or "3". The key can differ from "status", as
        // with visit_status for visits.
        return r -> !c.has("status") || Arrays.asList(c.s("status").split(",")).contains(Json.str(r, key));
    }

    /** Enabled records: teams, classes and enrolments use "2" enabled, "1" disabled, "0" deleted. */
    private static boolean enabled(JsonObject r) {
        // Only "0" and "1" are excluded, so "2" and any other value count as enabled.
        String status = Json.str(r, "status");
        return !"0".equals(status) && !"1".equals(status);
    }

    /**
     * The keys that the key param searches in matches(), and that any text key searches when the
     * record lacks a field of its own name.
     */
    private static final String[] SEARCHED = {"name", "custome_name", "company_name", "mobile", "class_name",
            "product_name", "code", "title", "stage_name", "user_name", "username", "party_b", "contents",
            "old_custome_name", "new_custome_name"};

    /**
     * Shorthand kept so that handlers read ok(...) next to the Reply.error calls.
     */
    private static OfficeServer.Reply ok(JsonElement data) {
        return OfficeServer.Reply.ok(data);
    }

    /**
     * Empty means null or an array with no elements; an empty object still answers ok.
     */
    private static OfficeServer.Reply okOrEmpty(JsonElement data) {
        if (data == null || (data.isJsonArray() && data.getAsJsonArray().size() == 0)) {
            return OfficeServer.Reply.error(EMPTY, "暂无数据");
        }
        return ok(data);
    }

    /**
     * A null record answers EMPTY with a not-found message; a found record is returned as it is,
     * not copied.
     */
    private static OfficeServer.Reply details(String collection, JsonObject record) {
        return record == null ? OfficeServer.Reply.error(EMPTY, "没有找到该记录") : ok(record);
    }

    /**
     * A new record from the params: all params but the paging keys, the customer / customer
     * spellings both present, the names behind the ids filled in (customer, product, contract,
     * creator), a code, create_time, the defaults given, and the uploaded images as "picture".
     */
    private JsonObject create(Call c, String collection, String... defaults) {
        // The new record starts empty and gets the params one by one.
        JsonObject r = new JsonObject();
        for (Map.Entry<String, JsonElement> e : c.p.entrySet()) {
            // Paging keys and the token never become fields of a record; every other param is
            // copied, including an id, which is removed further down.
            if (!e.getKey().equals("offset") && !e.getKey().equals("pagination") && !e.getKey().equals("token")) {
                r.add(e.getKey(), e.getValue());
            }
        }
        // Defaults come in key/value pairs and apply only where the params gave no value, so a
        // posted status overrides the "1" passed in. An odd trailing key would be ignored.
        for (int i = 0; i + 1 < defaults.length; i += 2) {
            if (!Json.has(r, defaults[i])) {
                r.addProperty(defaults[i], defaults[i + 1]);
            }
        }
        // A posted id is dropped so that the record gets its own; the code line below parses the
        // id found on the record after store.add.
        r.remove("id");
        // One clock reading for both times, so a new record's create_time and update_time are
        // equal.
        long now = Json.now();
        r.addProperty("create_time", String.valueOf(now));
        r.addProperty("update_time", String.valueOf(now));
        // Uploads are attached before store.add, so the stored record carries its picture array
        // from the start.
        addFiles(r, c.files);
        store.add(collection, r);
        // The code is a prefix, the creation date without dashes and the id padded to four digits;
        // for a contract with id 7 it is "HT", the date digits and "0007". An id of five digits is
        // printed in full, as %04d only pads.
        String code = codePrefix(collection) + OfficeServer.dateText(now).replace("-", "")
                + String.format(Locale.US, "%04d", Integer.parseInt(Json.str(r, "id")));
        // fill keeps a code the params already carried, such as a code typed in on the form.
        fill(r, "code", code);
        // enrich runs before aliases, because aliases reads names that enrich fills in, such as
        // custome_name and product_name.
        enrich(r);
        aliases(collection, r, code);
        return r;
    }

    /**
     * Collections without their own prefix take their first two letters in upper case, so
     * "customers" gives "CU" and "orders" gives "OR".
     */
    private static String codePrefix(String collection) {
        switch (collection) {
            case "contracts":
                return "HT";
            case "records":
                return "HK";
            case "refunds":
                return "TK";
            case "transfers":
                return "ZZ";
            case "rebates":
                return "CZ";
            default:
                return collection.substring(0, 2).toUpperCase(Locale.US);
        }
    }

    /** An edit of a refused ("2") contract or payment that sends no status puts it back for approval ("1"). */
    private Call resubmitted(Call c, String collection) {
        // The status is changed only when the params send none and the stored record is refused.
        // It is written into the caller's params, which update() then applies.
        if (!c.has("status") && "2".equals(Json.str(store.byId(collection, c.s("id")), "status"))) {
            c.p.addProperty("status", "1");
        }
        return c;
    }

    /** Changes the record whose id is params[idKey] with every other non-empty param. */
    private OfficeServer.Reply update(Call c, String collection, String idKey) {
        // The id comes from the param named by idKey, so enrolments can be edited by enroll_id.
        JsonObject r = store.byId(collection, c.s(idKey));
        if (r == null) {
            return OfficeServer.Reply.error(201, "没有找到该记录");
        }
        // Takes the store monitor again, which is reentrant when update is reached through call().
        synchronized (store) {
            for (Map.Entry<String, JsonElement> e : c.p.entrySet()) {
                String k = e.getKey();
                // Id keys, uid and pid are never overwritten, and a null or empty value is
                // skipped. So an edit cannot clear a field by sending "", and cannot change who
                // owns the record.
                if (k.equals(idKey) || k.equals("id") || k.equals("uid") || k.equals("pid")
                        || e.getValue().isJsonNull() || (e.getValue().isJsonPrimitive() && e.getValue().getAsString().isEmpty())) {
                    continue;
                }
                // Arrays and objects are stored as sent, replacing the whole old value.
                r.add(k, e.getValue());
            }
            // The editor is recorded as update_uid instead of uid. approverName() reads it to name
            // whoever last changed a contract or payment.
            if (c.has("uid")) {
                r.addProperty("update_uid", c.s("uid"));
            }
            // contract_picture replaces the picture list as a whole; pictures left out of it are
            // gone from the record.
            if (c.p.has("contract_picture")) {
                // The pictures the edit kept; the new uploads join them below.
                r.add("picture", toArray(c.s("contract_picture")));
            }
            r.addProperty("update_time", String.valueOf(Json.now()));
            // Enrich and aliases run again after an edit, with a null code, so the generated code
            // keys (record_code, refund_code and so on) are not rewritten.
            addFiles(r, c.files);
            enrich(r);
            aliases(collection, r, null);
        }
        // A user record goes out through loginUser, without its password.
        return ok(collection.equals("users") ? loginUser(r) : r);
    }

    /** Uploaded images join the pictures the params kept (array or comma-separated text). */
    private static void addFiles(JsonObject r, List<String> files) {
        // Without uploads only the format changes: a text picture such as "a.jpg, b.jpg" becomes
        // ["a.jpg","b.jpg"], and an array is left alone.
        if (files == null || files.isEmpty()) {
            if (r.has("picture") && r.get("picture").isJsonPrimitive()) {
                r.add("picture", toArray(Json.str(r, "picture")));
            }
            return;
        }
        // An existing array is extended in place. Text is split into a new array first, so kept
        // pictures come before the new uploads.
        JsonArray pictures = r.has("picture") && r.get("picture").isJsonArray() ? r.getAsJsonArray("picture")
                : toArray(Json.str(r, "picture"));
        for (String f : files) {
            pictures.add(f);
        }
        r.add("picture", pictures);
    }

    /**
     * Each part is trimmed and empty parts are dropped: "a,,b " gives ["a","b"], and "" gives an
     * empty array.
     */
    private static JsonArray toArray(String commaSeparated) {
        JsonArray a = new JsonArray();
        for (String s : commaSeparated.split(",")) {
            if (!s.trim().isEmpty()) {
                a.add(s.trim());
            }
        }
        return a;
    }

    /**
     * Fills the names behind the ids a record carries, under the keys the models read, and keeps
     * the two spellings of customer keys (custome_x / customer_x) and of a few others in step.
     */
    private void enrich(JsonObject r) {
        // The keys are copied first because new keys are added during the loop. "customer_" is 9
        // characters and "custome_" is 8, so customer_id copies to custome_id, and the other way
        // round, only when the other spelling is missing. The two prefixes never both match one
        // key.
        for (String k : new ArrayList<>(r.keySet())) {
            if (k.startsWith("customer_") && !r.has("custome_" + k.substring(9))) {
                r.add("custome_" + k.substring(9), r.get(k));
            } else if (k.startsWith("custome_") && !r.has("customer_" + k.substring(8))) {
                r.add("customer_" + k.substring(8), r.get(k));
            }
        }
        // The customer lookup uses custome_id as it is before the contract step below, so a record
        // that only names a contract gets its customer name from the contract's custome_name
        // rather than from the customer record.
        JsonObject customer = store.byId("customers", Json.str(r, "custome_id"));
        // The identity check skips a record that would be its own customer; fill never overwrites,
        // so names the params sent win.
        if (customer != null && customer != r) {
            fill(r, "custome_name", Json.str(customer, "name"));
            fill(r, "customer_name", Json.str(customer, "name"));
            fill(r, "mobile", Json.str(customer, "mobile"));
            fill(r, "company_name", Json.str(customer, "company_name"));
            fill(r, "userstatus", Json.str(customer, "user_status"));
            fill(r, "party_b", Json.str(customer, "name"));
        }
        // The product is looked up before the contract step, so the product named directly by the
        // record wins over the contract's product.
        JsonObject product = store.byId("products", Json.str(r, "product_id"));
        if (product != null) {
            fill(r, "product_name", Json.str(product, "product_name"));
        }
        // Copies the contract's terms onto records that point at it, such as payments and refunds;
        // amount_price is the contract's live paid() total at this moment.
        JsonObject contract = store.byId("contracts", Json.str(r, "contract_id"));
        if (contract != null && contract != r) {
            fill(r, "contract_code", Json.str(contract, "code"));
            fill(r, "product_id", Json.str(contract, "product_id"));
            fill(r, "product_name", Json.str(contract, "product_name"));
            fill(r, "custome_id", Json.str(contract, "custome_id"));
            fill(r, "custome_name", Json.str(contract, "custome_name"));
            fill(r, "party_a", Json.str(contract, "party_a"));
            fill(r, "party_b", Json.str(contract, "party_b"));
            fill(r, "total_price", Json.str(contract, "total_price"));
            fill(r, "amount_price", Json.money(paid(contract)));
            fill(r, "mobile", Json.str(contract, "mobile"));
            fill(r, "end_time", Json.str(contract, "end_time"));
            fill(r, "contract_remark", Json.str(contract, "contract_remark"));
            fill(r, "retraining_price", Json.str(contract, "retraining_price"));
            fill(r, "userstatus", Json.str(contract, "userstatus"));
        }
        // Fills the creator's names under the spellings the different list models read, and the
        // creator's team name, which is "" when the creator has no team.
        JsonObject creator = user(Json.str(r, "uid"));
        if (creator != null && creator != r) {
            fill(r, "sale_name", Json.str(creator, "name"));
            fill(r, "salename", Json.str(creator, "name"));
            fill(r, "create_name", Json.str(creator, "name"));
            fill(r, "username", Json.str(creator, "name"));
            fill(r, "user_name", Json.str(creator, "name"));
            fill(r, "department_name", Json.str(creator, "department_name"));
            JsonObject team = store.byId("teams", Json.str(creator, "tid"));
            fill(r, "teamname", team == null ? "" : Json.str(team, "name"));
            fill(r, "team_name", team == null ? "" : Json.str(team, "name"));
        }
        // A record that carries user_status also gets userstatus, unless one of the steps above
        // already filled it.
        if (Json.has(r, "user_status")) {
            fill(r, "userstatus", Json.str(r, "user_status"));
        }
    }

    /** The keys a collection's model reads under another name than the params that made it. */
    private void aliases(String collection, JsonObject r, String code) {
        // put always writes a non-empty value, even over an existing one; fill writes only a
        // missing key. Each case below uses the one that fits how that field may change.
        switch (collection) {
            case "classes":
                // Class fields are renamed on every save. The enrolment and punch counts are set
                // only once here; createEnroll and appSign keep them current.
                put(r, "start_class_address", Json.str(r, "class_start_place"));
                put(r, "start_class_time", Json.str(r, "class_start_time"));
                fill(r, "count", String.valueOf(countWhere("enrolls", "class_id", Json.str(r, "id"))));
                fill(r, "punch_count", String.valueOf(countWhere("punches", "class_id", Json.str(r, "id"))));
                break;
            case "customers": {
                // custome_name always follows name, so renaming a customer updates it too.
                put(r, "custome_name", Json.str(r, "name"));
                fill(r, "sign_status", "0");
                if (r.has("picture") && r.get("picture").isJsonArray()) {
                    r.add("family_picture", r.get("picture"));
                }
                // A life number given to the customer is in use from now on.
                JsonObject lifeCode = store.find("life_codes", "code", Json.str(r, "disciple_code"));
                if (lifeCode != null && !"1".equals(Json.str(lifeCode, "status"))) {
                    lifeCode.addProperty("status", "1");
                    lifeCode.addProperty("custome_id", Json.str(r, "id"));
                    lifeCode.addProperty("custome_name", Json.str(r, "name"));
                    lifeCode.addProperty("custome_uid", Json.str(r, "uid"));
                }
                break;
            }
            case "contracts": {
                // Contracts mirror the customer's mobile and product under the model's names;
                // create_date keeps the first create_time.
                put(r, "customer_mobile", Json.str(r, "mobile"));
                fill(r, "create_date", Json.str(r, "create_time"));
                put(r, "vp_id", Json.str(r, "product_id"));
                put(r, "vp_name", Json.str(r, "product_name"));
                JsonObject customer = store.byId("customers", Json.str(r, "custome_id"));
                // A contract marks its customer as signed, and the customer's current user_status
                // overwrites the contract's userstatus on each save.
                if (customer != null) {
                    customer.addProperty("sign_status", "1");
                    put(r, "user_status", Json.str(customer, "user_status"));
                    put(r, "userstatus", Json.str(customer, "user_status"));
                    fill(r, "email", Json.str(customer, "email"));
                }
                // approver name is set only when a later editor is known and the status is no
                // longer waiting (see approverName).
                put(r, "approval_name", approverName(r));
                break;
            }
            case "records":
                // code is non-null only when create() calls this, so record_code keeps the code of
                // creation.
                if (code != null) {
                    put(r, "record_code", code);
                }
                // Each used ticket is a contract id and is expanded with that contract's code and
                // paid amount; ids of contracts that no longer exist are dropped.
                if (r.has("ticket_id") && r.get("ticket_id").isJsonArray()) {
                    JsonArray tickets = new JsonArray();
                    for (JsonElement e : r.getAsJsonArray("ticket_id")) {
                        JsonObject k = store.byId("contracts", e.getAsString());
                        if (k != null) {
                            tickets.add(Json.obj("id", Json.str(k, "id"), "product_name", Json.str(k, "product_name"),
                                    "ticket_amount", Json.money(paid(k)), "ticket_code", Json.str(k, "code")));
                        }
                    }
                    r.add("ticket", tickets);
                }
                put(r, "approval_name", approverName(r));
                break;
            case "refunds": {
                if (code != null) {
                    put(r, "refund_code", code);
                }
                // A refund's code is overwritten with its contract's code, while its own generated
                // code stays in refund_code.
                JsonObject contract = store.byId("contracts", Json.str(r, "contract_id"));
                if (contract != null) {
                    put(r, "code", Json.str(contract, "code"));
                    put(r, "contract_status", Json.str(contract, "status"));
                    put(r, "user_status", Json.str(contract, "user_status"));
                    fill(r, "deductible_price", Json.str(contract, "deductible_price"));
                }
                break;
            }
            case "joins":
                // A join without a uid uses its own id, so changeJoinStatus can find it by uid.
                fill(r, "uid", Json.str(r, "id"));
                break;
            case "transfers": {
                if (code != null) {
                    put(r, "transfer_code", code);
                }
                // transfer_picture is a list of addresses: the kept ones (text) and the uploads.
                JsonArray pictures = r.has("transfer_picture") && r.get("transfer_picture").isJsonArray()
                        ? r.getAsJsonArray("transfer_picture") : toArray(Json.str(r, "transfer_picture"));
                if (r.has("picture") && r.get("picture").isJsonArray()) {
                    for (JsonElement e : r.getAsJsonArray("picture")) {
                        if (!pictures.contains(e)) {
                            pictures.add(e);
                        }
                    }
                }
                r.add("transfer_picture", pictures);
                break;
            }
            case "rebates": {
                if (code != null) {
                    put(r, "return_code", code);
                }
                JsonObject payer = user(Json.str(r, "pay_uid"));
                if (payer != null) {
                    put(r, "company_name", Json.str(payer, "company_name"));
                }
                // confirm_time is set once, on the first save at which the rebate is refused ("2")
                // or confirmed ("3").
                if (!Json.has(r, "confirm_time") && ("2".equals(Json.str(r, "status")) || "3".equals(Json.str(r, "status")))) {
                    put(r, "confirm_time", String.valueOf(Json.now()));
                }
                break;
            }
            case "complaints":
            case "internal_complaints":
                if (code != null) {
                    put(r, "number", code);
                }
                // name is the linkman when one was given, else the customer's name; fill keeps a
                // name already set.
                fill(r, "name", Json.has(r, "linkman") ? Json.str(r, "linkman") : Json.str(r, "custome_name"));
                // the gender of whom the row names: the contract's customer, or the user complained about
                JsonObject contract = store.byId("contracts", Json.str(r, "contract_id"));
                // The gender comes from the contract's customer when the complaint names a
                // contract, else from the user in user_id.
                JsonObject named = contract != null ? store.byId("customers", Json.str(contract, "custome_id")) : user(Json.str(r, "user_id"));
                fill(r, "gender", named == null ? "" : Json.str(named, "gender"));
                break;
            case "users": {
                // entry_date is turned into seconds and stored as a number; an unparsable date is
                // stored as 0.
                if (Json.has(r, "entry_date")) {
                    long entry = Json.time(Json.str(r, "entry_date"));
                    r.addProperty("entry_date", entry < 0 ? 0 : entry);
                }
                // team_name is reset from the user's current tid on every save, so it is written
                // even when it is empty.
                JsonObject team = store.byId("teams", Json.str(r, "tid"));
                put(r, "team_name", team == null ? "" : Json.str(team, "name"));
                break;
            }
            default:
                break;
        }
    }

    /**
     * Empty while the record waits ("1") or when no user matches update_uid; otherwise the name of
     * the last editor.
     */
    private String approverName(JsonObject r) {
        JsonObject approver = user(Json.str(r, "update_uid"));
        return approver == null || "1".equals(Json.str(r, "status")) ? "" : Json.str(approver, "name");
    }

    /**
     * A null or empty value is not written, so put never blanks a field that has a value.
     */
    private static void put(JsonObject r, String key, String value) {
        if (value != null && !value.isEmpty()) {
            r.addProperty(key, value);
        }
    }

    /**
     * Writes only when the key is missing and the value is non-empty.
     */
    private static void fill(JsonObject r, String key, String value) {
        if (!Json.has(r, key) && value != null && !value.isEmpty()) {
            r.addProperty(key, value);
        }
    }

    /**
     * A page of the collection's records that pass the params filters and the extra test, newest
     * first (seed collections in seed order). Page size is params "offset" (10 if absent), page
     * number "pagination"; without either (or with both 0) all records come back. page.end tells
     * whether more follow. Nothing to show answers EMPTY.
     */
    private OfficeServer.Reply list(Call c, String collection, Predicate<JsonObject> extra, String... handled) {
        // Filtering happens under the lock; sorting, view copies and paging happen afterwards on
        // the found list.
        List<JsonObject> found = new ArrayList<>();
        // handled keys are tested by the caller's predicate, so matches() must skip them.
        Set<String> skip = new HashSet<>(Arrays.asList(handled));
        // Sales and franchisee callers see only their own records, except in the SHARED
        // collections.
        boolean mineOnly = restricted(c.s("uid")) && !SHARED.contains(collection);
        synchronized (store) {
            for (JsonObject r : store.list(collection)) {
                if ((extra == null || extra.test(r)) && matches(r, c.p, skip)
                        && (!mineOnly || !r.has("uid") || Json.str(r, "uid").equals(c.s("uid")) || assigned(r, c.s("uid")))) {
                    found.add(r);
                }
            }
        }
        // Created collections are reversed so that the newest record added comes first; seeded
        // ones keep store order.
        if (!SEEDED.contains(collection)) {
            Collections.reverse(found);
        }
        // Users lose their password; contracts and transfers get computed fields on copies, so the
        // stored records are unchanged.
        if (collection.equals("users") || collection.equals("contracts") || collection.equals("transfers")) {
            List<JsonObject> shown = new ArrayList<>();
            for (JsonObject u : found) {
                shown.add(collection.equals("users") ? loginUser(u) : collection.equals("transfers") ? transfer(u) : contract(u));
            }
            found = shown;
        }
        return page(c, found);
    }

    /** Whether the record's users (a complaint's assignees) name the user. */
    private static boolean assigned(JsonObject r, String uid) {
        // Only object entries of an array users field count; a record without one is assigned to
        // nobody.
        if (r.has("users") && r.get("users").isJsonArray()) {
            for (JsonElement e : r.getAsJsonArray("users")) {
                if (e.isJsonObject() && Json.str(e.getAsJsonObject(), "uid").equals(uid)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A contract with what paid() counts as its amount where the form set none, and its company (party_a). */
    private JsonObject contract(JsonObject k) {
        // Works on a copy because paid() prefers a stored amount_price; writing it to the stored
        // contract would freeze its paid amount so that later payments were no longer counted.
        if (k == null) {
            return null;
        }
        // company_name falls back to party_a only where the contract carries no company name.
        JsonObject o = Json.copy(k);
        fill(o, "amount_price", Json.money(paid(k)));
        fill(o, "company_name", Json.str(k, "party_a"));
        return o;
    }

    /** A transfer with its balance (TransferData.balance): what the old customer has left now (TransferEditActivity checks the price against it). */
    private JsonObject transfer(JsonObject t) {
        // balance is computed at the time of the request, so it changes as payments, refunds and
        // other transfers of the old customer are approved.
        if (t == null) {
            return null;
        }
        JsonObject o = Json.copy(t);
        o.addProperty("balance", Json.money(balance(Json.str(t, "old_custome_id"))));
        return o;
    }

    /** Collections whose records everybody sees whatever the caller's role (the order lists filter by applicant, approver or copy). */
    private static final Set<String> SHARED = new HashSet<>(Arrays.asList("users", "departments", "positions",
            "position_levels", "products", "classes", "teams", "announcements", "industries", "life_codes",
            "enrolls", "punches", "targets", "articles", "orders"));

    /**
     * Seeded collections keep store order in list() instead of being shown newest first.
     */
    private static final Set<String> SEEDED = new HashSet<>(Arrays.asList("users", "departments", "positions",
            "position_levels", "products", "teams", "industries", "life_codes", "articles"));

    /**
     * Paging example: offset 10 and pagination 2 over 25 records gives items 10 to 19 with end
     * true, since 20 < 25; pagination 3 gives 20 to 24 with end false; pagination 4 starts past
     * the end and answers EMPTY.
     */
    private OfficeServer.Reply page(Call c, List<? extends JsonElement> found) {
        if (found.isEmpty()) {
            return OfficeServer.Reply.error(EMPTY, "暂无数据");
        }
        // Paging applies when either offset or pagination is non-zero, so offset 5 alone gives the
        // first five records.
        boolean paged = Json.integer(c.p, "offset", 0) != 0 || Json.integer(c.p, "pagination", 0) != 0;
        // A missing offset means 10 per page, and zero or a negative value is raised to 1, so a
        // page is never empty by its size.
        int size = Math.max(1, Json.integer(c.p, "offset", 10));
        int pageNo = Math.max(1, Json.integer(c.p, "pagination", 1));
        List<? extends JsonElement> items = found;
        if (paged) {
            int from = Math.min(found.size(), (pageNo - 1) * size);
            int to = Math.min(found.size(), from + size);
            items = found.subList(from, to);
            if (items.isEmpty()) {
                return OfficeServer.Reply.error(EMPTY, "没有更多数据");
            }
        }
        OfficeServer.Reply reply = ok(Json.array(items));
        // count is the total found before paging. Without paging the whole list is page 1 and end
        // is false.
        reply.page = pageBlock(found.size(), paged ? pageNo : 1, paged && pageNo * size < found.size());
        return reply;
    }

    /**
     * end holds whether more pages follow, not whether this is the last one.
     */
    private static JsonObject pageBlock(int count, int pagination, boolean more) {
        JsonObject page = new JsonObject();
        page.addProperty("count", count);
        page.addProperty("pagination", pagination);
        page.addProperty("end", more);
        return page;
    }

    /** Whether a record passes the filters the params carry. */
    private boolean matches(JsonObject r, JsonObject p, Set<String> skip) {
        // A record fails at the first param it does not meet; params that are not filters are
        // skipped.
        for (Map.Entry<String, JsonElement> e : p.entrySet()) {
            String k = e.getKey();
            // Only primitive params filter; arrays such as members_list or codes never exclude a
            // record.
            if (skip.contains(k) || NOT_FILTERS.contains(k) || e.getValue().isJsonNull() || !e.getValue().isJsonPrimitive()) {
                continue;
            }
            String v = e.getValue().getAsString().trim();
            if (v.isEmpty()) {
                continue;
            }
            switch (k) {
                case "start_time":
                    // Records whose create_time is earlier than the start are out; time() counts
                    // an unparsable create_time as 0.
                    if (time(r) < Json.time(v)) {
                        return false;
                    }
                    continue;
                case "end_time": {
                    long end = Json.time(v);
                    // For a month value the end is moved one month on and then back one day. The
                    // date rule below then adds the rest of that day, so the whole last day of the
                    // month is included.
                    if (end > 0 && v.matches("\\d{4}-\\d{2}")) {
                        // a month ("2025-03", DealBaseListActivity's range) ends with its last day
                        Calendar month = Calendar.getInstance();
                        month.setTimeInMillis(end * 1000L);
                        month.add(Calendar.MONTH, 1);
                        end = month.getTimeInMillis() / 1000L - 24 * 3600;
                    }
                    // Date text up to 10 characters covers its whole day; a value of 9 or more
                    // digits is taken as exact seconds and not widened.
                    if (end > 0 && !v.matches("\\d{9,}") && v.length() <= 10) {
                        end += 24 * 3600 - 1; // a date includes its whole day
                    }
                    if (end > 0 && time(r) > end) {
                        return false;
                    }
                    continue;
                }
                // Both amount bounds compare the first money field the record has (see amount()),
                // so one pair of params works for payments, refunds, transfers and contracts.
                case "low_amount":
                    if (amount(r) < Json.num(v)) {
                        return false;
                    }
                    continue;
                case "high_amount":
                    if (amount(r) > Json.num(v)) {
                        return false;
                    }
                    continue;
                // Year and month are read from the record's create time in the JVM's default time
                // zone; month is 1-based, as the Calendar month plus 1.
                case "year":
                case "month": {
                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(time(r) * 1000L);
                    int want = (int) Json.num(v);
                    if ((k.equals("year") ? cal.get(Calendar.YEAR) : cal.get(Calendar.MONTH) + 1) != want) {
                        return false;
                    }
                    continue;
                }
                default:
                    break;
            }
            // key always searches SEARCHED. Another text key searches its own field when the
            // record has it, and the SEARCHED fields when not, so a customer_name filter still
            // finds records that only carry custome_name.
            if (TEXT_KEYS.contains(k)) {
                if (k.equals("key") || !r.has(k)) {
                    if (!contains(r, v, SEARCHED)) {
                        return false;
                    }
                } else if (!Json.str(r, k).contains(v)) {
                    return false;
                }
                continue;
            }
            // The record's own key is used first, then custome_x for a customer_x param. A param
            // the record does not carry at all is ignored, so extra params do not empty a list.
            String key = r.has(k) ? k : k.startsWith("customer_") && r.has("custome_" + k.substring(9))
                    ? "custome_" + k.substring(9) : null;
            if (key == null) {
                continue;
            }
            // The value may be a comma list: user_status "1,2" keeps records whose user_status is
            // "1" or "2".
            if (!Arrays.asList(v.split(",")).contains(Json.str(r, key))) {
                return false;
            }
        }
        return true;
    }

    /**
     * A substring test over the given keys; an empty text is contained in every string, so it
     * matches any record.
     */
    private static boolean contains(JsonObject r, String text, String... keys) {
        for (String key : keys) {
            if (Json.str(r, key).contains(text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * An unparsable or missing time counts as 0, so such records fail any start_time filter and
     * pass any end_time filter.
     */
    private static long time(JsonObject r) {
        long t = Json.time(Json.str(r, "create_time"));
        return t < 0 ? 0 : t;
    }

    /**
     * The first of these keys the record has decides its amount, checked in this order.
     */
    private static double amount(JsonObject r) {
        for (String k : new String[]{"hit_price", "single_refund_price", "transfer_price", "total_price", "money"}) {
            if (Json.has(r, k)) {
                return Json.num(r, k);
            }
        }
        return 0;
    }

    // ================================================================= users

    private JsonObject user(String id) {
        if (id == null || id.isEmpty()) {
            return null;
        }
        JsonObject u = store.byId("users", id);
        return u != null ? u : store.find("users", "uid", id);
    }

    /** A sales user or a franchisee (partner) sees only what they created; boss, administrator, finance see everything. */
    private boolean restricted(String uid) {
        // A uid with no user is not restricted, so such a caller sees every record.
        JsonObject u = user(uid);
        return u != null && ("sale".equals(Json.str(u, "role")) || "franchisee".equals(Json.str(u, "role")));
    }

    /** The user record as LoginUserData reads it (without the password). */
    private JsonObject loginUser(JsonObject u) {
        // The copy keeps the stored password; days_off counts approved leave applications, not
        // days.
        JsonObject copy = Json.copy(u);
        copy.remove("password");
        copy.addProperty("days_off", String.valueOf(daysOff(Json.str(u, "id"))));
        return copy;
    }

    private OfficeServer.Reply login(Call c) {
        // Log-in accepts the user name or the mobile, and checks in this order: unknown (301),
        // wrong password, disabled (status "0"). So a wrong password is reported before a disabled
        // account.
        JsonObject u = store.find("users", "user_name", c.s("user_name"));
        if (u == null) {
            u = store.find("users", "mobile", c.s("user_name"));
        }
        if (u == null) {
            return OfficeServer.Reply.error(301, "用户不存在");
        }
        if (!Json.str(u, "password").equals(c.s("user_password"))) {
            return OfficeServer.Reply.error(201, "密码错误");
        }
        if ("0".equals(Json.str(u, "status"))) {
            return OfficeServer.Reply.error(201, "该账号已被停用");
        }
        // A token the app sends is kept on the stored user record.
        if (c.has("token")) {
            u.addProperty("token", c.s("token"));
        }
        return ok(loginUser(u));
    }

    private OfficeServer.Reply resetPassword(Call c) {
        // Same lookup as login; the new password is also given in the reply message.
        JsonObject u = store.find("users", "user_name", c.s("user_name"));
        if (u == null) {
            u = store.find("users", "mobile", c.s("user_name"));
        }
        if (u == null) {
            return OfficeServer.Reply.error(301, "用户不存在");
        }
        u.addProperty("password", RESET_PASSWORD);
        OfficeServer.Reply r = ok(null);
        r.msg = "密码已重置为" + RESET_PASSWORD;
        return r;
    }

    static final String RESET_PASSWORD = "123456";

    /** Personal data and password changes of the logged-in user. */
    private OfficeServer.Reply updateUserInfo(Call c) {
        // Two modes: new_password present changes the password, otherwise the params edit the
        // profile.
        JsonObject u = user(c.s("uid"));
        if (u == null) {
            return OfficeServer.Reply.error(301, "用户不存在");
        }
        // The old password must match. confirm_password is checked only when it is sent.
        if (c.has("new_password")) {
            if (!Json.str(u, "password").equals(c.s("old_password"))) {
                return OfficeServer.Reply.error(201, "原密码错误");
            }
            if (c.has("confirm_password") && !c.s("confirm_password").equals(c.s("new_password"))) {
                return OfficeServer.Reply.error(201, "两次输入的密码不一致");
            }
            u.addProperty("password", c.s("new_password"));
            return ok(null);
        }
        // The profile edit works on a copy whose id is the user's record id, and user_status is
        // removed so that users cannot change their own role status.
        Call copy = new Call();
        copy.p = Json.copy(c.p);
        copy.p.addProperty("id", Json.str(u, "id"));
        copy.p.remove("user_status");
        copy.files = c.files;
        // The first upload becomes the portrait; every upload also joins picture through update().
        if (c.files != null && !c.files.isEmpty()) {
            u.addProperty("portrait", c.files.get(0));
        }
        return update(copy, "users", "id");
    }

    /** getSales: one user (sid, or id as PersonalActivity and AddressBookDetailsActivity send) or the list of users. */
    private OfficeServer.Reply sales(Call c) {
        // sid wins over id; the user goes through loginUser, so the password is left out.
        if (c.has("sid") || c.has("id")) {
            JsonObject u = user(c.has("sid") ? c.s("sid") : c.s("id"));
            return details("users", u == null ? null : loginUser(u));
        }
        return list(c, "users", r -> !"0".equals(Json.str(r, "status")), "status");
    }

    /** updateSales: a new user (no sid) or changes to one, including its deletion (status). */
    private OfficeServer.Reply updateSales(Call c) {
        // The target is sid, or id when the params carry no name; with neither, a new user is
        // created.
        String sid = c.has("sid") ? c.s("sid") : c.has("id") && !c.has("name") ? c.s("id") : "";
        if (sid.isEmpty()) {
            return createUser(c);
        }
        Call copy = new Call();
        copy.p = Json.copy(c.p);
        // The copy is keyed by the record id behind sid, found by id or uid through user().
        copy.p.addProperty("id", Json.str(user(sid) == null ? new JsonObject() : user(sid), "id"));
        copy.p.remove("sid");
        copy.p.remove("user_status");
        copy.files = c.files;
        OfficeServer.Reply reply = update(copy, "users", "id");
        // After a successful edit the reply's position list gets the department, position and
        // level names.
        if (reply.code == 200) {
            positionNames(reply.data.getAsJsonObject());
        }
        return reply;
    }

    /** A new staff member (a sales user); log-in name its mobile, password RESET_PASSWORD. */
    private OfficeServer.Reply createUser(Call c) {
        // A mobile that is already someone's log-in name is refused.
        if (c.has("mobile") && store.find("users", "user_name", c.s("mobile")) != null) {
            return OfficeServer.Reply.error(201, "该手机号已存在");
        }
        JsonObject creator = user(c.s("uid"));
        // create() fills the creator's names onto the new user from the params uid; they are
        // removed just below because they describe the creator, not the new user.
        JsonObject u = create(c, "users", "status", "1", "role", "sale", "level", "0", "password", RESET_PASSWORD);
        for (String k : new String[]{"create_name", "sale_name", "salename", "username", "department_name", "teamname"}) {
            u.remove(k);
        }
        // A staff member's uid and sid are its own id. pid is the creator's pid, or "1" without a
        // creator. The log-in name is the mobile, and sale_code is "XS" plus the id padded to four
        // digits, so id 12 gives XS0012.
        u.addProperty("uid", Json.str(u, "id"));
        u.addProperty("sid", Json.str(u, "id"));
        u.addProperty("pid", creator == null ? "1" : Json.str(creator, "pid"));
        u.addProperty("user_status", "3");
        u.addProperty("user_name", Json.str(u, "mobile"));
        u.addProperty("company_name", creator == null ? "" : Json.str(creator, "company_name"));
        u.addProperty("sale_code", "XS" + String.format(Locale.US, "%04d", Integer.parseInt(Json.str(u, "id"))));
        positionNames(u);
        aliases("users", u, null);
        return ok(loginUser(u));
    }

    /** Whether one of the user's positions (position_list) is in the department. */
    private static boolean inDepartment(JsonObject u, String departmentId) {
        // A user without a position_list array is in no department.
        for (JsonElement e : u.has("position_list") && u.get("position_list").isJsonArray()
                ? u.getAsJsonArray("position_list") : new JsonArray()) {
            if (Json.str(e.getAsJsonObject(), "department_id").equals(departmentId)) {
                return true;
            }
        }
        return false;
    }

    /** Position list entries carry the names behind their ids, as PositionListData reads them. */
    private void positionNames(JsonObject u) {
        // department_name on the user becomes that of the last position whose department exists.
        if (!u.has("position_list") || !u.get("position_list").isJsonArray()) {
            return;
        }
        for (JsonElement e : u.getAsJsonArray("position_list")) {
            JsonObject pos = e.getAsJsonObject();
            JsonObject d = store.byId("departments", Json.str(pos, "department_id"));
            JsonObject j = store.byId("positions", Json.str(pos, "position_id"));
            JsonObject l = store.byId("position_levels", Json.str(pos, "position_level_id"));
            fill(pos, "department_name", d == null ? "" : Json.str(d, "department_name"));
            fill(pos, "position_name", j == null ? "" : Json.str(j, "position_name"));
            fill(pos, "position_level_name", l == null ? "" : Json.str(l, "position_level_name"));
            if (d != null) {
                u.addProperty("department_name", Json.str(d, "department_name"));
            }
        }
    }

    private OfficeServer.Reply addTeamSale(Call c) {
        // The team is tid, else id. Members come from members_list, else uids; without either
        // array only the caller's own user is moved.
        String team = c.has("tid") ? c.s("tid") : c.s("id");
        JsonElement members = c.p.has("members_list") ? c.p.get("members_list") : c.p.get("uids");
        if (members == null || !members.isJsonArray()) {
            JsonObject u = user(c.s("uid"));
            if (u == null) {
                return OfficeServer.Reply.error(201, "没有选择成员");
            }
            u.addProperty("tid", team);
            aliases("users", u, null);
            return ok(null);
        }
        // Unknown member ids are skipped; team_name is refreshed through aliases.
        for (JsonElement m : members.getAsJsonArray()) {
            JsonObject u = user(m.getAsString());
            if (u != null) {
                u.addProperty("tid", team);
                aliases("users", u, null);
            }
        }
        return ok(null);
    }

    private OfficeServer.Reply delTeamSale(Call c) {
        // Only members_list is read here, unlike addTeamSale; members leave their team with tid
        // and team_name set to "".
        JsonElement members = c.p.get("members_list");
        if (members == null || !members.isJsonArray()) {
            return OfficeServer.Reply.error(201, "没有选择成员");
        }
        for (JsonElement m : members.getAsJsonArray()) {
            JsonObject u = user(m.getAsString());
            if (u != null) {
                u.addProperty("tid", "");
                u.addProperty("team_name", "");
            }
        }
        return ok(null);
    }

    /** Join (partner registration) applications: list, or the partner list of a level. */
    private OfficeServer.Reply joinList(Call c) {
        // Either param switches to the partner list; filter_level, when sent, must equal the
        // user's level.
        if (c.p.has("filter_level") || c.p.has("level")) {
            // PartnerListRequest: the partners (franchisee users) as {list:[...]}.
            OfficeServer.Reply r = list(c, "users", u -> "franchisee".equals(Json.str(u, "role"))
                    && (!c.has("filter_level") || Json.str(u, "level").equals(c.s("filter_level"))), "level");
            if (r.code == 200) {
                r.data = Json.obj("list", r.data);
            }
            return r;
        }
        // Otherwise the join applications, filtered by the status list.
        return list(c, "joins", statusIn(c, "status"));
    }

    /** Approves ("3") or refuses ("2") a join application; an approved one becomes a franchisee user. */
    private OfficeServer.Reply changeJoinStatus(Call c) {
        // The application is found by its uid, else by its record id.
        JsonObject join = store.find("joins", "uid", c.s("uid"));
        if (join == null) {
            join = store.byId("joins", c.s("uid"));
        }
        if (join == null) {
            return OfficeServer.Reply.error(201, "没有找到该申请");
        }
        // status and remark are taken from the params whatever their value; only "3" creates a
        // user.
        join.addProperty("status", c.s("status"));
        join.addProperty("remark", c.s("remark"));
        // Approval creates a franchisee user with the reset password unless the mobile is already
        // a log-in name; approving twice therefore does not create two users.
        if ("3".equals(c.s("status")) && store.find("users", "user_name", Json.str(join, "mobile")) == null) {
            JsonObject u = Json.obj("name", Json.str(join, "charge_man"), "user_name", Json.str(join, "mobile"),
                    "password", RESET_PASSWORD, "mobile", Json.str(join, "mobile"), "company_name",
                    Json.str(join, "company_name"), "role", "franchisee", "user_status", "2", "level",
                    Json.has(join, "level") ? Json.str(join, "level") : "1", "status", "1",
                    "province", Json.str(join, "province"), "city", Json.str(join, "city"), "district", "",
                    "create_time", String.valueOf(Json.now()), "entry_date", String.valueOf(Json.now()));
            store.add("users", u);
            u.addProperty("uid", Json.str(u, "id"));
            u.addProperty("sid", Json.str(u, "id"));
            // A partner is its own parent (pid is its own id), so records made under it belong to
            // its company.
            u.addProperty("pid", Json.str(u, "id"));
            u.addProperty("sale_code", "XS" + String.format(Locale.US, "%04d", Integer.parseInt(Json.str(u, "id"))));
        }
        return ok(join);
    }

    /** Address book: the users grouped by the first letter of their name, as AddressListData reads it. */
    private OfficeServer.Reply addressList(Call c, boolean salesOnly) {
        // Users are grouped by initial in store order, skipping disabled users and, for the sales
        // book, every user whose role is not sale.
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        synchronized (store) {
            for (JsonObject u : store.list("users")) {
                if ("0".equals(Json.str(u, "status")) || (salesOnly && !"sale".equals(Json.str(u, "role")))) {
                    continue;
                }
                if (c.has("key") && !contains(u, c.s("key"), "name", "mobile")) {
                    continue;
                }
                String letter = initial(Json.str(u, "name")).toLowerCase(Locale.US);
                if (!groups.containsKey(letter)) {
                    groups.put(letter, new JsonArray());
                }
                groups.get(letter).add(Json.obj("name", Json.str(u, "name"), "sid", Json.str(u, "sid"),
                        "uid", Json.str(u, "uid"), "mobile", Json.str(u, "mobile")));
            }
        }
        if (groups.isEmpty()) {
            return OfficeServer.Reply.error(EMPTY, "暂无数据");
        }
        JsonObject data = new JsonObject();
        // A TreeMap sorts the groups by letter in the reply.
        for (Map.Entry<String, JsonArray> e : new java.util.TreeMap<>(groups).entrySet()) {
            data.add(e.getKey(), e.getValue());
        }
        return ok(data);
    }

    /** GB2312 codes where the level-1 characters (ordered by pinyin) of each initial start. */
    private static final int[] GB_BOUNDS = {0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE, 0xBBF7,
            0xBFA6, 0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6, 0xCBFA, 0xCDDA, 0xCEF4, 0xD1B9,
            0xD4D1, 0xD7FA};
    /**
     * The 23 letters pair with the 24 bounds: letter i covers codes from bound i up to, but not
     * including, bound i+1, so i+1 never runs past the array. The letters I, U and V are not in
     * the string.
     */
    private static final String GB_LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";

    /** Upper-case first letter of a name; a Chinese character by its pinyin (GB2312 order). */
    static String initial(String name) {
        // A missing or empty name and a non-letter ASCII first character both give "Z".
        if (name == null || name.isEmpty()) {
            return "Z";
        }
        char first = name.charAt(0);
        if (first < 128) {
            char up = Character.toUpperCase(first);
            return up >= 'A' && up <= 'Z' ? String.valueOf(up) : "Z";
        }
        try {
            // A character that GB2312 cannot encode comes back as a single replacement byte, fails
            // the two-byte test and gives "Z".
            byte[] gb = String.valueOf(first).getBytes("GB2312");
            if (gb.length == 2) {
                // The two bytes form one big-endian code. A code equal to the second bound falls
                // in the second bracket and gives "B"; codes outside every bracket give "Z".
                int code = ((gb[0] & 0xFF) << 8) | (gb[1] & 0xFF);
                for (int i = 0; i < GB_LETTERS.length(); i++) {
                    if (code >= GB_BOUNDS[i] && code < GB_BOUNDS[i + 1]) {
                        return String.valueOf(GB_LETTERS.charAt(i));
                    }
                }
            }
        } catch (java.io.UnsupportedEncodingException ignored) {
            // no GB2312 in this JDK: fall through
        }
        return "Z";
    }

    // ================================================================= customers

    private Predicate<JsonObject> customerFilter(Call c) {
        // Every clause applies only when its param is sent; status "0" customers are always left
        // out.
        return r -> !"0".equals(Json.str(r, "status"))
                && (!c.has("exclude_id") || !Json.str(r, "id").equals(c.s("exclude_id")))
                && (!c.has("product_id") || hasContract(Json.str(r, "id"), c.s("product_id")))
                && (!c.has("product") || hasContract(Json.str(r, "id"), c.s("product"))) // NewCustomerListActivity's product menu
                && (!c.has("class_id") || !enrolled(Json.str(r, "id"), c.s("class_id"))) // the enrol pickers: not yet in it
                // the relationship lists ask is_main "1"/"0"; the forms store the shown "是"/"否"
                && (!c.has("is_main") || Json.str(r, "is_main").equals("1".equals(c.s("is_main")) ? "是" : "否"));
    }

    /**
     * Contracts in any status count, refused ones too.
     */
    private boolean hasContract(String customerId, String productId) {
        for (JsonObject k : store.list("contracts")) {
            if (Json.str(k, "custome_id").equals(customerId) && Json.str(k, "product_id").equals(productId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * An enrolment in any status counts, so the pickers never offer a customer twice for one
     * class.
     */
    private boolean enrolled(String customerId, String classId) {
        for (JsonObject e : store.list("enrolls")) {
            if (Json.str(e, "custome_id").equals(customerId) && Json.str(e, "class_id").equals(classId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A customer with the records shown on its page: relations, products, visits, punches; with a
     * class, the photos and signatures of the customer's sign-ins (punches) in it.
     */
    private OfficeServer.Reply customerDetails(String id, String classId) {
        // The reply is a copy, so the computed lists never reach the stored customer.
        JsonObject customer = store.byId("customers", id);
        if (customer == null) {
            return OfficeServer.Reply.error(EMPTY, "客户不存在");
        }
        JsonObject r = Json.copy(customer);
        r.add("relationship_list", Json.array(relatedCustomers(id)));
        JsonArray products = new JsonArray();
        double turnover = 0;
        for (JsonObject k : store.list("contracts")) {
            // Products and turnover leave out refused ("2") contracts.
            if (Json.str(k, "custome_id").equals(id) && !"2".equals(Json.str(k, "status"))) {
                products.add(Json.obj("product_name", Json.str(k, "product_name")));
                turnover += Json.num(k, "total_price");
            }
        }
        r.add("products", products);
        r.addProperty("turnover", Json.money(turnover));
        // The latest visit, sign-in and enrolment, as record_info / punch_info / class_info.
        JsonObject visit = last("visits", "custome_id", id);
        if (visit != null) {
            r.add("record_info", Json.obj("create_time", Json.str(visit, "create_time"),
                    "record_name", Json.has(visit, "remark") ? Json.str(visit, "remark") : Json.str(visit, "visit_address")));
        }
        JsonObject punch = last("punches", "custome_id", id);
        if (punch != null) {
            r.add("punch_info", Json.obj("create_time", Json.str(punch, "create_time")));
        }
        JsonObject enroll = last("enrolls", "custome_id", id);
        if (enroll != null) {
            r.add("class_info", Json.obj("class_name", Json.str(enroll, "class_name")));
        }
        JsonArray roles = new JsonArray();
        // Role names come from the customer_roles setting entries whose user_status equals the
        // customer's.
        JsonElement roleNames = store.setting("customer_roles");
        if (roleNames != null) {
            for (JsonElement e : roleNames.getAsJsonArray()) {
                if (Json.str(e.getAsJsonObject(), "user_status").equals(Json.str(customer, "user_status"))) {
                    roles.add(Json.str(e.getAsJsonObject(), "role_name"));
                }
            }
        }
        r.add("role_name", roles);
        // The sign-in photos and signatures are added only for a class; they stay in the same
        // order, one pair per punch.
        if (!classId.isEmpty()) {
            JsonArray photos = new JsonArray();
            JsonArray signatures = new JsonArray();
            for (JsonObject p : store.list("punches")) {
                if (Json.str(p, "custome_id").equals(id) && Json.str(p, "class_id").equals(classId)) {
                    photos.add(Json.str(p, "sign_picture"));
                    signatures.add(Json.str(p, "signature_picture"));
                }
            }
            r.add("sign_picture", photos);
            r.add("signature_picture", signatures);
        }
        return ok(r);
    }

    /**
     * Scans the whole collection and keeps the last match, or null when none matches.
     */
    private JsonObject last(String collection, String key, String value) {
        JsonObject found = null;
        for (JsonObject r : store.list(collection)) {
            if (Json.str(r, key).equals(value)) {
                found = r;
            }
        }
        return found;
    }

    /** The customers related to one, as RelationshipData (the customer's fields + relation_name). */
    private List<JsonObject> relatedCustomers(String id) {
        // A relation links two customers in either direction; disabled (status "0") customers are
        // left out.
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject rel : store.list("relations")) {
            String other = Json.str(rel, "custome_id_a").equals(id) ? Json.str(rel, "custome_id_b")
                    : Json.str(rel, "custome_id_b").equals(id) ? Json.str(rel, "custome_id_a") : null;
            JsonObject customer = other == null ? null : store.byId("customers", other);
            if (customer != null && !"0".equals(Json.str(customer, "status"))) {
                JsonObject r = Json.copy(customer);
                r.addProperty("custome_name", Json.str(customer, "name"));
                r.addProperty("relation_name", Json.str(rel, "relation_name"));
                out.add(r);
            }
        }
        return out;
    }

    /** Adds a relation (both customer ids given) or lists the relations of a customer. */
    private OfficeServer.Reply relations(Call c) {
        // With both ids the relation is created; one id lists the relations of that customer, with
        // custome_id taking precedence.
        if (c.has("custome_id_a") && c.has("custome_id_b")) {
            return ok(create(c, "relations", "status", "1"));
        }
        String id = c.has("custome_id") ? c.s("custome_id") : c.s("custome_id_a");
        if (id.isEmpty()) {
            return OfficeServer.Reply.error(EMPTY, "暂无数据");
        }
        return page(c, relatedCustomers(id));
    }

    /**
     * Contract totals skip refused contracts. hit_time is that of the last confirmed payment in
     * store order.
     */
    private OfficeServer.Reply customerAccount(Call c) {
        String id = c.s("id");
        double total = 0;
        double amount = 0;
        double refund = 0;
        String hitTime = "";
        for (JsonObject k : store.list("contracts")) {
            if (Json.str(k, "custome_id").equals(id) && !"2".equals(Json.str(k, "status"))) {
                total += Json.num(k, "total_price");
                amount += paid(k);
            }
        }
        for (JsonObject r : store.list("records")) {
            if (Json.str(r, "custome_id").equals(id) && "3".equals(Json.str(r, "status"))) {
                hitTime = Json.str(r, "hit_time");
            }
        }
        for (JsonObject r : store.list("refunds")) {
            if (Json.str(r, "custome_id").equals(id) && "3".equals(Json.str(r, "status"))) {
                refund += Json.num(r, "single_refund_price");
            }
        }
        // use_balance is the balance floored at 0; refund_price and contract_refund_amount are the
        // same sum.
        double consumption = consumption(id);
        double balance = balance(id);
        JsonObject customer = store.byId("customers", id);
        return ok(Json.obj("total_price", Json.money(total), "amount_price", Json.money(amount), "hit_time", hitTime,
                "current_status", customer == null ? "" : Json.str(customer, "current_state"),
                "balance", Json.money(balance), "consumption_price", Json.money(consumption),
                "refund_price", Json.money(refund), "use_balance", Json.money(Math.max(0, balance)),
                "contract_refund_amount", Json.money(refund)));
    }

    /** Paid in (confirmed records) + transfers in - consumption - refunds - transfers out. */
    private double balance(String customerId) {
        // Example: confirmed payments of 1000, an approved refund of 200, an approved transfer out
        // of 100 and consumption of 150 leave 550. Only status "3" counts, so waiting items do not
        // reduce it, and the result can be negative.
        double paid = 0;
        for (JsonObject r : store.list("records")) {
            if (Json.str(r, "custome_id").equals(customerId) && "3".equals(Json.str(r, "status"))) {
                paid += Json.num(r, "hit_price");
            }
        }
        for (JsonObject r : store.list("refunds")) {
            if (Json.str(r, "custome_id").equals(customerId) && "3".equals(Json.str(r, "status"))) {
                paid -= Json.num(r, "single_refund_price");
            }
        }
        for (JsonObject t : store.list("transfers")) {
            if ("3".equals(Json.str(t, "status"))) {
                if (Json.str(t, "old_custome_id").equals(customerId)) {
                    paid -= Json.num(t, "transfer_price");
                }
                if (Json.str(t, "new_custome_id").equals(customerId)) {
                    paid += Json.num(t, "transfer_price");
                }
            }
        }
        return paid - consumption(customerId);
    }

    /**
     * Every punch counts, whatever its status, at the class price stored when the customer signed
     * in.
     */
    private double consumption(String customerId) {
        double sum = 0;
        for (JsonObject p : store.list("punches")) {
            if (Json.str(p, "custome_id").equals(customerId)) {
                sum += Json.num(p, "consumption_price");
            }
        }
        return sum;
    }

    /** Customers whose birthday falls in the next 30 days (or in params start/end). */
    private OfficeServer.Reply birthdayList(Call c) {
        // Birthdays are moved into this year and compared with today's midnight in whole days.
        Calendar today = Calendar.getInstance();
        // whole days from today's midnight, so that a birthday tomorrow is 1 day away at any hour
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject r : store.list("customers")) {
            long b = Json.time(Json.str(r, "birthday"));
            // Customers without a parsable birthday and disabled ones are skipped; a restricted
            // caller sees only their own.
            if (b < 0 || "0".equals(Json.str(r, "status"))
                    || (restricted(c.s("uid")) && !Json.str(r, "uid").equals(c.s("uid")))) {
                continue;
            }
            Calendar birthday = Calendar.getInstance();
            birthday.setTimeInMillis(b * 1000L);
            birthday.set(Calendar.YEAR, today.get(Calendar.YEAR));
            // A birthday already past this year moves to next year, so 9 March seen on 10 March is
            // about 364 days away; a birthday on today's date stays in this year.
            if (birthday.before(today) && birthday.get(Calendar.DAY_OF_YEAR) != today.get(Calendar.DAY_OF_YEAR)) {
                birthday.add(Calendar.YEAR, 1);
            }
            long days = Math.round((birthday.getTimeInMillis() - today.getTimeInMillis()) / (24.0 * 3600 * 1000));
            // type "1" asks for tomorrow only (days == 1); otherwise 0 to 30 days ahead, today
            // included.
            if ("1".equals(c.s("type")) ? days == 1 : days <= 30) {
                JsonObject o = Json.copy(r);
                o.addProperty("custome_name", Json.str(r, "name"));
                o.addProperty("contract_num", String.valueOf(countContracts(Json.str(r, "id"))));
                o.addProperty("address", Json.str(r, "province") + Json.str(r, "city") + Json.str(r, "district"));
                found.add(o);
            }
        }
        return page(c, found);
    }

    /** Customers added (type "4": in the last 30 days) as CustomerBirthData. */
    private OfficeServer.Reply victorCustomers(Call c) {
        // type "4" keeps customers created in the last 30 days; type is handled so matches() does
        // not compare it.
        OfficeServer.Reply r = list(c, "customers", customerFilter(c).and(k -> !"4".equals(c.s("type"))
                || time(k) >= Json.now() - 30 * 24 * 3600L), "type");
        if (r.code == 200) {
            // contract_num is added to each customer of the returned page.
            for (JsonElement e : r.data.getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                o.addProperty("contract_num", String.valueOf(countContracts(Json.str(o, "id"))));
            }
        }
        return r;
    }

    private int countContracts(String customerId) {
        int n = 0;
        for (JsonObject k : store.list("contracts")) {
            if (Json.str(k, "custome_id").equals(customerId)) {
                n++;
            }
        }
        return n;
    }

    // ================================================================= contracts, commissions, rebates

    /** Commission of each approved contract: paid amount x the product's commission ratio. */
    private OfficeServer.Reply commissions(Call c) {
        // Every contract is included whatever its status, apart from other people's contracts for
        // a restricted caller.
        List<JsonObject> found = new ArrayList<>();
        double sum = 0;
        double back = 0;
        for (JsonObject k : store.list("contracts")) {
            if (restricted(c.s("uid")) && !Json.str(k, "uid").equals(c.s("uid"))) {
                continue;
            }
            JsonObject product = store.byId("products", Json.str(k, "product_id"));
            double ratio = product == null ? 0 : Json.num(product, "commission_ratio");
            JsonObject o = Json.copy(k);
            // Example: paid 2000 at ratio 0.05 gives 100. A contract whose product is missing gets
            // ratio 0.
            o.addProperty("commission_price", Json.money(paid(k) * ratio));
            fill(o, "commission_status", "1");
            o.addProperty("commission_time", Json.str(k, "create_time"));
            o.addProperty("contract_status", Json.str(k, "status"));
            // id is skipped in matching so that it selects a single contract below instead of
            // filtering the list.
            if (!matches(o, c.p, new HashSet<>(Collections.singletonList("id")))) {
                continue;
            }
            found.add(o);
            sum += Json.num(o, "commission_price");
            // The sum of commissions taken back is the refunded amount times the same ratio; both
            // sums cover every match, not just the page.
            back += Json.num(k, "refund_price") * ratio;
        }
        // With an id the one matching copy is answered, or EMPTY when it is filtered out or does
        // not exist.
        if (c.has("id")) {
            for (JsonObject o : found) {
                if (Json.str(o, "id").equals(c.s("id"))) {
                    return ok(o);
                }
            }
            return OfficeServer.Reply.error(EMPTY, "没有找到该记录");
        }
        Collections.reverse(found);
        OfficeServer.Reply r = page(c, found);
        if (r.code == 200) {
            r.data = Json.obj("list", r.data, "sum_commission_price", Json.money(sum),
                    "sum_back_commission_price", Json.money(back));
        }
        return r;
    }

    /** Deal base contracts: details (code/id), "my" deal base {list, return_amount}, or a list. */
    private OfficeServer.Reply rebateContracts(Call c) {
        // A code, or an id without pagination, asks for one contract seen from the deal base.
        if (c.has("code") || (c.has("id") && !c.has("pagination"))) {
            JsonObject k = c.has("code") ? store.find("contracts", "code", c.s("code")) : store.byId("contracts", c.s("id"));
            return details("contracts", k == null ? null : rebateView(k));
        }
        Call filtered = new Call();
        filtered.p = Json.copy(c.p);
        // status is dropped from the copy used for matching because here it filters return_status.
        filtered.p.remove("status");
        List<JsonObject> found = new ArrayList<>();
        double returned = 0;
        for (JsonObject k : store.list("contracts")) {
            JsonObject o = rebateView(k);
            // The status list is compared with the deal base return status, not the contract's
            // own.
            if (c.has("status") && !Arrays.asList(c.s("status").split(",")).contains(Json.str(o, "return_status"))) {
                continue;
            }
            // name searches customer name, company and code; it is then removed from the copy so
            // that matches() does not test it again.
            if (c.has("name") && !contains(o, c.s("name"), "custome_name", "company_name", "code")) {
                continue;
            }
            filtered.p.remove("name");
            // A restricted caller sees only their own contracts.
            if (!matches(o, filtered.p, new HashSet<>()) || (!Json.str(k, "uid").equals(c.s("uid")) && restricted(c.s("uid")))) {
                continue;
            }
            found.add(o);
            returned += Json.num(o, "return_amount");
        }
        Collections.reverse(found);
        OfficeServer.Reply r = page(c, found);
        // With return_data_type the reply is wrapped as {list, return_amount}; return_amount
        // covers every match, not just the page.
        if (c.has("return_data_type")) {
            if (r.code == EMPTY) {
                return r;
            }
            r.data = Json.obj("list", r.data, "return_amount", Json.money(returned));
        }
        return r;
    }

    /** A contract seen from the deal base: its return ratio and amount, its return status. */
    private JsonObject rebateView(JsonObject k) {
        JsonObject o = contract(k);
        JsonObject product = store.byId("products", Json.str(k, "product_id"));
        double ratio = product == null ? 0 : Json.num(product, "return_ratio");
        // The ratio is shown as a percentage without trailing zeros: 0.05 gives "5" and 0.125
        // gives "12.5".
        o.addProperty("return_ratio", java.math.BigDecimal.valueOf(ratio).movePointRight(2).stripTrailingZeros().toPlainString());
        o.addProperty("return_amount", Json.money(paid(k) * ratio));
        o.addProperty("refresher_price", Json.money(Json.num(k, "retraining_price"))); // the details' retraining price
        o.addProperty("product_Id", Json.str(k, "product_id"));
        // "1" unless a rebate's comma list contract_codes names the contract; when several do, the
        // last in store order wins.
        String returnStatus = "1";
        for (JsonObject rebate : store.list("rebates")) {
            if (Arrays.asList(Json.str(rebate, "contract_codes").split(",")).contains(Json.str(k, "code"))) {
                returnStatus = Json.str(rebate, "status");
            }
        }
        o.addProperty("return_status", returnStatus);
        o.addProperty("join_status", Json.str(k, "status"));
        o.addProperty("contract_sign_date", Json.str(k, "create_time"));
        return o;
    }

    /** Rebate (deal base) records: details, or {list, statistics}. */
    private OfficeServer.Reply rebates(Call c) {
        // An id without pagination answers one rebate.
        if (c.has("id") && !c.has("pagination")) {
            return details("rebates", store.byId("rebates", c.s("id")));
        }
        OfficeServer.Reply r = list(c, "rebates", statusIn(c, "status"));
        // The statistics count every rebate in each state, whatever the list's filters or the
        // caller.
        JsonObject stats = new JsonObject();
        String[][] states = {{"1", "unconfirmed"}, {"2", "refused"}, {"3", "confirmed"}};
        for (String[] s : states) {
            int n = 0;
            double price = 0;
            for (JsonObject rebate : store.list("rebates")) {
                if (Json.str(rebate, "status").equals(s[0])) {
                    n++;
                    price += Json.num(rebate, "project_total_price");
                }
            }
            stats.add(s[1], Json.obj("count", String.valueOf(n), "price", Json.money(price)));
        }
        if (r.code == 200) {
            r.data = Json.obj("list", r.data, "statistics", stats);
        }
        return r;
    }

    // ================================================================= records, tickets, refunds, transfers

    /** Remittance records: details, achievement {list, hit_price}, or a list. */
    private OfficeServer.Reply records(Call c) {
        // An id without pagination answers one record.
        if (c.has("id") && !c.has("pagination")) {
            return details("records", store.byId("records", c.s("id")));
        }
        OfficeServer.Reply r = list(c, "records", rec -> {
            if (!statusIn(c, "status").test(rec)) {
                return false;
            }
            // contract_type must equal the contract's userstatus exactly; records whose contract
            // is gone are left out.
            if (c.has("contract_type")) {
                JsonObject k = store.byId("contracts", Json.str(rec, "contract_id"));
                return k != null && Json.str(k, "userstatus").equals(c.s("contract_type"));
            }
            return true;
        }, "contract_type");
        // hit_price sums the records of the returned page only, since r.data is already paged.
        if (c.has("return_date_type") && r.code == 200) {
            double sum = 0;
            for (JsonElement e : r.data.getAsJsonArray()) {
                sum += Json.num(e.getAsJsonObject(), "hit_price");
            }
            r.data = Json.obj("list", r.data, "hit_price", Json.money(sum));
        }
        return r;
    }

    /**
     * Tickets (vouchers) of a customer: one per contract, its amount the paid amount. Records
     * that used a ticket (ticket_id) mark it used; params status "1" asks for the unused ones.
     */
    private OfficeServer.Reply tickets(Call c) {
        // A ticket is a contract of the customer that is not refused, optionally of one product.
        String customerId = c.s("custome_id");
        JsonObject customer = store.byId("customers", customerId);
        if (customer == null) {
            return OfficeServer.Reply.error(EMPTY, "暂无数据");
        }
        JsonArray items = new JsonArray();
        for (JsonObject k : store.list("contracts")) {
            if (!Json.str(k, "custome_id").equals(customerId) || "2".equals(Json.str(k, "status"))
                    || (c.has("product_id") && !Json.str(k, "product_id").equals(c.s("product_id")))) {
                continue;
            }
            // Used means some record lists the contract id in its ticket_id array.
            boolean used = ticketUsed(Json.str(k, "id"));
            if ("1".equals(c.s("status")) && used) {
                continue;
            }
            items.add(Json.obj("id", Json.str(k, "id"), "product_name", Json.str(k, "product_name"),
                    "ticket_amount", Json.money(paid(k)), "ticket_code", Json.str(k, "code")));
        }
        if (items.size() == 0) {
            return OfficeServer.Reply.error(EMPTY, "暂无数据");
        }
        JsonArray data = new JsonArray();
        // The answer is a single group for the customer itself holding every ticket found.
        data.add(Json.obj("custome_name", Json.str(customer, "name"), "relation_name", "本人", "ticket", items));
        return ok(data);
    }

    private boolean ticketUsed(String ticketId) {
        for (JsonObject r : store.list("records")) {
            if (r.has("ticket_id") && r.get("ticket_id").isJsonArray()) {
                for (JsonElement e : r.getAsJsonArray("ticket_id")) {
                    if (e.getAsString().equals(ticketId)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** What was paid on a contract: its amount_price where the form set one, else its confirmed ("3") payments. */
    private double paid(JsonObject k) {
        // A stored amount_price wins over the payments; this is why contract() only writes
        // amount_price on copies.
        if (Json.has(k, "amount_price")) {
            return Json.num(k, "amount_price");
        }
        double sum = 0;
        for (JsonObject r : store.list("records")) {
            if (Json.str(r, "contract_id").equals(Json.str(k, "id")) && "3".equals(Json.str(r, "status"))) {
                sum += Json.num(r, "hit_price");
            }
        }
        return sum;
    }

    /** What may still be refunded on a contract: its paid amount less the approved ("3") refunds. */
    private double refundable(String contractId, String exceptRefund) {
        // Example: paid 1000, approved refunds of 300 and 200, the 200 being the refund that is
        // being checked. Excluding it leaves 700, so a refund is never counted against itself. An
        // unknown contract gives 0.
        JsonObject k = store.byId("contracts", contractId);
        if (k == null) {
            return 0;
        }
        double left = paid(k);
        for (JsonObject r : store.list("refunds")) {
            if (Json.str(r, "contract_id").equals(contractId) && "3".equals(Json.str(r, "status"))
                    && !Json.str(r, "id").equals(exceptRefund)) {
                left -= Json.num(r, "single_refund_price");
            }
        }
        return Math.max(0, left);
    }

    /** A refund with what its contract has paid by now and the contract's company (party_a). */
    private OfficeServer.Reply refundDetails(JsonObject refund) {
        // A refund whose contract is gone is answered as stored; otherwise a copy with the
        // contract's current paid amount.
        JsonObject k = refund == null ? null : store.byId("contracts", Json.str(refund, "contract_id"));
        if (k == null) {
            return details("refunds", refund);
        }
        JsonObject o = Json.copy(refund);
        o.addProperty("amount_price", Json.money(paid(k)));
        put(o, "company_name", Json.str(k, "party_a"));
        return ok(o);
    }

    /** Contracts a refund can be made on (the refund screen's customer list). */
    private OfficeServer.Reply refundableContracts(Call c) {
        // Refused contracts and those with nothing left to refund are skipped; newest first.
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject k : store.list("contracts")) {
            if ("2".equals(Json.str(k, "status"))
                    || refundable(Json.str(k, "id"), null) <= 0
                    || (restricted(c.s("uid")) && !Json.str(k, "uid").equals(c.s("uid")))
                    || (c.has("custome_name") && !Json.str(k, "custome_name").contains(c.s("custome_name")))) {
                continue;
            }
            JsonObject o = Json.copy(k);
            o.addProperty("class_name", Json.str(k, "product_name"));
            found.add(o);
        }
        Collections.reverse(found);
        return page(c, found);
    }

    /**
     * Refunds: without id a new refund waiting for approval ("1"); with id and status an approval
     * ("3", checked against what is left on the contract: 419 when more than that) or a refusal
     * ("2"); with id only an edit.
     */
    private OfficeServer.Reply updateRefund(Call c) {
        if (!c.has("id")) {
            // A new refund may not exceed what its contract has left; 419 carries that amount in
            // the message.
            double left = refundable(c.s("contract_id"), null);
            if (store.byId("contracts", c.s("contract_id")) == null) {
                return OfficeServer.Reply.error(201, "合同不存在");
            }
            if (Json.num(c.s("single_refund_price")) > left) {
                return OfficeServer.Reply.error(419, "退款金额不能大于可退金额" + Json.money(left));
            }
            return ok(create(c, "refunds", "status", "1"));
        }
        JsonObject refund = store.byId("refunds", c.s("id"));
        if (refund == null) {
            return OfficeServer.Reply.error(201, "没有找到该退款");
        }
        // An edit that changes the amount without a status is checked too, but answers 201 rather
        // than 419.
        if (!c.has("status") && c.has("single_refund_price")
                && Json.num(c.s("single_refund_price")) > refundable(Json.str(refund, "contract_id"), Json.str(refund, "id"))) {
            return OfficeServer.Reply.error(201, "退款金额不能大于可退金额"
                    + Json.money(refundable(Json.str(refund, "contract_id"), Json.str(refund, "id"))));
        }
        if ("3".equals(c.s("status"))) {
            // On approval the amount is the one sent, else the stored one. Going over the limit
            // refuses the refund in the store and answers 419.
            double price = c.has("single_refund_price") ? Json.num(c.s("single_refund_price")) : Json.num(refund, "single_refund_price");
            double left = refundable(Json.str(refund, "contract_id"), Json.str(refund, "id"));
            if (price > left) {
                // RefundDetailsActivity takes 419 as the refusal
                refund.addProperty("status", "2");
                refund.addProperty("update_uid", c.s("uid"));
                return OfficeServer.Reply.error(419, "退款金额超过合同可退金额" + Json.money(left));
            }
            // An approved refund marks its contract refunded ("4") and adds to its refund_price;
            // update() then stores the params, status "3" included.
            JsonObject k = store.byId("contracts", Json.str(refund, "contract_id"));
            if (k != null) {
                k.addProperty("status", "4");
                k.addProperty("refund_price", Json.money(Json.num(k, "refund_price") + price));
            }
        }
        return update(c, "refunds", "id");
    }

    /**
     * Transfers of a customer's balance: new (no id, checked against the balance) or changed; an
     * approval ("3") is checked against what the old customer has left then.
     */
    private OfficeServer.Reply updateTransfer(Call c) {
        // For an existing transfer only an approval ("3") is checked against the old customer's
        // balance at that moment.
        JsonObject transfer = c.has("id") ? store.byId("transfers", c.s("id")) : null;
        if (transfer != null) {
            double left = balance(Json.str(transfer, "old_custome_id"));
            if ("3".equals(c.s("status")) && Json.num(transfer, "transfer_price") > left) {
                return OfficeServer.Reply.error(419, "移交金额超过客户余额" + Json.money(left));
            }
            return update(c, "transfers", "id");
        }
        // A new transfer must fit in the old customer's current balance.
        double left = balance(c.s("old_custome_id"));
        if (Json.num(c.s("transfer_price")) > left) {
            return OfficeServer.Reply.error(419, "移交金额不能大于可移交金额" + Json.money(left));
        }
        return ok(create(c, "transfers", "status", "1"));
    }

    // ================================================================= classes, enrolment, sign-in

    /** One enrolment per customer of customer_list into the class. */
    private OfficeServer.Reply createEnroll(Call c) {
        JsonObject klass = store.byId("classes", c.s("class_id"));
        JsonElement list = c.p.get("customer_list");
        // The class must exist and customer_list must be a non-empty array.
        if (klass == null || list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) {
            return OfficeServer.Reply.error(201, klass == null ? "班级不存在" : "没有选择客户");
        }
        JsonArray created = new JsonArray();
        for (JsonElement e : list.getAsJsonArray()) {
            // Entries may be customer objects (custome_id, else id) or bare ids.
            String customerId = e.isJsonObject() ? Json.str(e.getAsJsonObject(), e.getAsJsonObject().has("custome_id")
                    ? "custome_id" : "id") : e.getAsString();
            // Customers already in the class are skipped, so sending the same list twice creates
            // no duplicates.
            if (enrolled(customerId, c.s("class_id"))) {
                continue;
            }
            Call one = new Call();
            one.p = Json.obj("custome_id", customerId, "class_id", c.s("class_id"), "class_name", Json.str(klass, "class_name"),
                    "product_id", Json.has(c.p, "product_id") ? c.s("product_id") : Json.str(klass, "product_id"),
                    "uid", c.s("uid"), "teacher", Json.str(klass, "teacher"),
                    "start_class_time", Json.str(klass, "class_start_time"), "end_time", Json.str(klass, "end_time"),
                    "status", "2", "is_punch", "0", "recurrent", store.find("enrolls", "custome_id", customerId) == null ? "否" : "是");
            JsonObject enroll = create(one, "enrolls");
            // enroll_id mirrors the id because updateEnroll finds enrolments by enroll_id.
            enroll.addProperty("enroll_id", Json.str(enroll, "id"));
            created.add(enroll);
        }
        // The class count is recounted after the loop, so it stays right even when customers were
        // skipped.
        klass.addProperty("count", String.valueOf(countWhere("enrolls", "class_id", c.s("class_id"))));
        return ok(created);
    }

    private int countWhere(String collection, String key, String value) {
        int n = 0;
        for (JsonObject r : store.list(collection)) {
            if (Json.str(r, key).equals(value)) {
                n++;
            }
        }
        return n;
    }

    /** A customer signs in to a class: a punch (consumption) record; the enrolment is marked. */
    private OfficeServer.Reply appSign(Call c) {
        JsonObject klass = store.byId("classes", c.s("class_id"));
        if (klass == null || store.byId("customers", c.s("custome_id")) == null) {
            return OfficeServer.Reply.error(201, "客户或班级不存在");
        }
        // The product is the one sent, else the class's.
        JsonObject product = store.byId("products", Json.has(c.p, "product_id") ? c.s("product_id") : Json.str(klass, "product_id"));
        Call one = new Call();
        one.p = Json.copy(c.p);
        one.p.addProperty("class_name", Json.str(klass, "class_name"));
        one.p.addProperty("teacher", Json.str(klass, "teacher"));
        one.p.addProperty("start_class_time", Json.str(klass, "class_start_time"));
        one.p.addProperty("end_class_time", Json.str(klass, "end_time"));
        one.p.addProperty("sign_date", String.valueOf(Json.now()));
        // The punch costs the product's class_price, which consumption() later takes off the
        // customer's balance; without a product it costs 0.
        one.p.addProperty("consumption_price", product == null ? "0" : Json.str(product, "class_price"));
        one.files = c.files;
        JsonObject punch = create(one, "punches");
        // Every enrolment of this customer in the class is marked signed in.
        for (JsonObject e : store.list("enrolls")) {
            if (Json.str(e, "custome_id").equals(c.s("custome_id")) && Json.str(e, "class_id").equals(c.s("class_id"))) {
                e.addProperty("is_punch", "1");
            }
        }
        klass.addProperty("punch_count", String.valueOf(countWhere("punches", "class_id", c.s("class_id"))));
        return ok(punch);
    }

    // ================================================================= life numbers

    private OfficeServer.Reply freeCodes(Call c) {
        // Free codes are status "0" ones containing the code text; the answer lists only the
        // numbers.
        JsonArray res = new JsonArray();
        for (JsonObject r : store.list("life_codes")) {
            if ("0".equals(Json.str(r, "status")) && Json.str(r, "code").contains(c.s("code"))) {
                res.add(Json.str(r, "code"));
            }
        }
        return res.size() == 0 ? OfficeServer.Reply.error(EMPTY, "没有可用的弟子号") : ok(Json.obj("res", res));
    }

    /** Locks the codes for the months asked (status "2"); a code not free answers 201. */
    private OfficeServer.Reply lockCodes(Call c) {
        JsonElement codes = c.p.get("codes");
        // The user and the codes array are checked before any code is touched.
        if (user(c.s("uid")) == null) {
            return OfficeServer.Reply.error(201, "用户不存在");
        }
        if (codes == null || !codes.isJsonArray()) {
            return OfficeServer.Reply.error(201, "没有选择弟子号");
        }
        JsonArray locked = new JsonArray();
        for (JsonElement e : codes.getAsJsonArray()) {
            JsonObject want = e.getAsJsonObject();
            JsonObject code = store.find("life_codes", "code", Json.str(want, "code"));
            // A code that is missing or not free ends the call with 201 naming it.
            if (code == null || !"0".equals(Json.str(code, "status"))) {
                return OfficeServer.Reply.error(201, "弟子号" + Json.str(want, "code") + "不可锁定");
            }
            // month defaults to 1; the lock ends that many months from now, for example 3 from 10
            // January gives 10 April.
            int months = Json.integer(want, "month", 1);
            Calendar end = Calendar.getInstance();
            end.add(Calendar.MONTH, months);
            code.addProperty("status", "2");
            code.addProperty("lock_uid", c.s("uid"));
            code.addProperty("lock_month", String.valueOf(months));
            code.addProperty("lock_end_time", String.valueOf(end.getTimeInMillis() / 1000L));
            locked.add(code);
        }
        // Locking is an application of type 5 (life number) for the approver.
        Call application = new Call();
        application.func = c.func;
        application.p = Json.obj("uid", c.s("uid"), "codes", codes, "content", "锁定弟子号");
        application.files = c.files;
        OfficeServer.Reply order = order(application, "5", "弟子号锁定");
        if (order.code != 200) {
            return order;
        }
        return ok(Json.obj("list", locked, "order_id", Json.str(order.data.getAsJsonObject(), "id")));
    }

    // ================================================================= OA applications

    /**
     * A new application: the params, the applicant, and its approval chain in "users" (the
     * applicant's own entry "10", then the boss's step waiting "1"); order_status "1".
     */
    private OfficeServer.Reply order(Call c, String typeCode, String typeName) {
        // Works for every application kind; typeCode is stored as order_type and typeName as
        // template_name.
        JsonObject applicant = user(c.s("uid"));
        if (applicant == null) {
            return OfficeServer.Reply.error(201, "用户不存在");
        }
        Call one = new Call();
        one.p = Json.copy(c.p);
        one.p.addProperty("template_name", typeName);
        // "OA.Template.setVacate" gives "setVacate", which daysOff() and form() use to count
        // leaves.
        one.p.addProperty("template_id", c.func.substring(c.func.lastIndexOf('.') + 1));
        one.p.addProperty("order_type", typeCode);
        // The details show "type" as text: the application's own type, the leave type, or the kind.
        fill(one.p, "type", Json.has(c.p, "leave_type") ? c.s("leave_type") : typeName);
        one.p.addProperty("order_status", "1");
        one.files = c.files;
        // create() stores the order first, so its create_time becomes the time of both steps.
        JsonObject order = create(one, "orders");
        String now = Json.str(order, "create_time");
        JsonArray users = new JsonArray();
        // Step 0 is the applicant, already marked "10"; step 1 is the approver waiting ("1") under
        // a placeholder name, whose name_list entry then gets the approver's real name.
        users.add(step(0, Json.str(applicant, "name"), "10", now, now, Json.str(applicant, "id")));
        JsonObject approver = approverFor(applicant);
        users.add(step(1, "审批人", "1", now, "", Json.str(approver, "id")));
        ((JsonObject) users.get(1)).getAsJsonArray("name_list").get(0).getAsJsonObject()
                .addProperty("name", Json.str(approver, "name"));
        order.add("users", users);
        order.addProperty("approval_name", typeName);
        // approval_uid is what approvalList, approve() and countPendingOrders() compare with the
        // caller.
        order.addProperty("approval_uid", Json.str(approver, "id"));
        order.addProperty("order_id", Json.str(order, "id"));
        return ok(order);
    }

    private static JsonObject step(int key, String name, String status, String created, String updated, String uid) {
        JsonArray names = new JsonArray();
        // The name_list key is the uid as a number; an empty uid gives 0.
        names.add(Json.obj("key", Integer.parseInt(uid.isEmpty() ? "0" : uid), "name", name, "status", status,
                "update_time", updated));
        return Json.obj("key", key, "name", name, "status", status, "create_time", created, "update_time", updated,
                "name_list", names);
    }

    /** The boss approves; the boss's own applications go to the administrator. */
    private JsonObject approverFor(JsonObject applicant) {
        // The first boss user approves; when there is none, or the applicant is the boss, the
        // first admin does, and failing that the applicant.
        JsonObject boss = store.find("users", "role", "boss");
        if (boss == null || boss == applicant) {
            JsonObject admin = store.find("users", "role", "admin");
            return admin != null ? admin : applicant;
        }
        return boss;
    }

    private OfficeServer.Reply expense(Call c, String typeCode, String typeName) {
        // An expense answers only {order_id, id}, both the new order's id.
        OfficeServer.Reply r = order(c, typeCode, typeName);
        if (r.code == 200) {
            r.data = Json.obj("order_id", Json.str(r.data.getAsJsonObject(), "id"), "id", Json.str(r.data.getAsJsonObject(), "id"));
        }
        return r;
    }

    /** In lists an application's "type" is its code (OAApprovalListData.applyType()). */
    private static OfficeServer.Reply orderList(OfficeServer.Reply r) {
        // Each order is copied before its type is swapped, so the stored type text is kept under
        // type_name.
        if (r.code == 200 && r.data.isJsonArray()) {
            JsonArray shown = new JsonArray();
            for (JsonElement e : r.data.getAsJsonArray()) {
                JsonObject o = Json.copy(e.getAsJsonObject());
                o.addProperty("type_name", Json.str(o, "type"));
                o.addProperty("type", Json.str(o, "order_type"));
                shown.add(o);
            }
            r.data = shown;
        }
        return r;
    }

    /**
     * The lists' type popups filter by template code: 7 leave, 6 trip, 16 trip with lessons, 5 overtime, 17 life number,
     * 8 expense, 18 trip expense, 19 application (order types 1..8); 8 (报销, the approver's only expense row) covers
     * both expense claims.
     */
    private static final List<String> TEMPLATE_CODES = Arrays.asList("7", "6", "16", "5", "17", "8", "18", "19");

    private static boolean typeIs(Call c, JsonObject order) {
        // order_type "1".."8" selects a template code; for example order_type "7" gives "18",
        // which "8" also matches.
        int kind = Integer.parseInt(Json.str(order, "order_type")) - 1;
        List<String> asked = Arrays.asList(c.s("type").split(","));
        return !c.has("type") || asked.contains(TEMPLATE_CODES.get(kind)) || (kind == 6 && asked.contains("8"));
    }

    private static boolean inCopy(JsonObject order, String uid) {
        // Only an array copy_uids is searched; any other value means no copy.
        if (!order.has("copy_uids") || !order.get("copy_uids").isJsonArray()) {
            return false;
        }
        for (JsonElement e : order.getAsJsonArray("copy_uids")) {
            if (e.getAsString().equals(uid)) {
                return true;
            }
        }
        return false;
    }

    /** The approver's lists: category "1" waiting for them, "2" already handled by them. */
    private OfficeServer.Reply approvalList(Call c) {
        String uid = c.s("uid");
        // category "2" lists handled orders (not "0"/"1") except revoked ones ("5"); any other
        // category lists those still waiting.
        boolean done = "2".equals(c.s("category"));
        return list(c, "orders", r -> {
            if (!Json.str(r, "approval_uid").equals(uid)) {
                return false;
            }
            String status = Json.str(r, "order_status");
            boolean waiting = "0".equals(status) || "1".equals(status);
            return done != waiting && !(done && "5".equals(status)) && typeIs(c, r);
        }, "uid", "category", "type");
    }

    /** The approver agrees ("2") or refuses ("3"); the order and its step take that state. */
    private OfficeServer.Reply approve(Call c) {
        // Checks run in order: the order exists, it still waits, the caller is its approver, and
        // type is "2" or "3".
        JsonObject order = store.byId("orders", c.s("order_id"));
        if (order == null) {
            return OfficeServer.Reply.error(201, "没有找到该申请");
        }
        String status = Json.str(order, "order_status");
        if (!"0".equals(status) && !"1".equals(status)) {
            return OfficeServer.Reply.error(201, "该申请已处理");
        }
        if (!Json.str(order, "approval_uid").equals(c.s("uid"))) {
            return OfficeServer.Reply.error(201, "您不是该申请的审批人");
        }
        String type = c.s("type");
        if (!"2".equals(type) && !"3".equals(type)) {
            return OfficeServer.Reply.error(201, "审批状态错误");
        }
        // Only the last step of the chain changes, then the order takes the same state.
        setStep(order, type);
        order.addProperty("order_status", type);
        return ok(order);
    }

    /** The applicant recalls a waiting application (order_status "5"). */
    private OfficeServer.Reply revoke(Call c) {
        // Only the applicant may recall, and only while the order waits.
        JsonObject order = store.byId("orders", c.s("order_id"));
        if (order == null) {
            return OfficeServer.Reply.error(201, "没有找到该申请");
        }
        if (!Json.str(order, "uid").equals(c.s("uid"))) {
            return OfficeServer.Reply.error(201, "只能撤回自己的申请");
        }
        String status = Json.str(order, "order_status");
        if (!"0".equals(status) && !"1".equals(status)) {
            return OfficeServer.Reply.error(201, "该申请已处理，不能撤回");
        }
        order.addProperty("order_status", "5");
        return ok(order);
    }

    /**
     * The last step in users is the approver's, as order() builds it; each name_list entry gets
     * the same status and time.
     */
    private static void setStep(JsonObject order, String status) {
        String now = String.valueOf(Json.now());
        JsonArray users = order.getAsJsonArray("users");
        JsonObject step = users.get(users.size() - 1).getAsJsonObject();
        step.addProperty("status", status);
        step.addProperty("update_time", now);
        for (JsonElement n : step.getAsJsonArray("name_list")) {
            n.getAsJsonObject().addProperty("status", status);
            n.getAsJsonObject().addProperty("update_time", now);
        }
        order.addProperty("update_time", now);
    }

    // ================================================================= clock-in

    /**
     * Clock-in: within the office (the params MAC in config.macList) it is "正常"; elsewhere it
     * answers 448 unless the app forces it (force "1"), which stores it as "异常". The first
     * clock-in of a day is "上班", later ones "下班". Answers today's records.
     */
    private OfficeServer.Reply createSign(Call c) {
        // An unknown user is refused before the office test.
        if (user(c.s("uid")) == null) {
            return OfficeServer.Reply.error(201, "用户不存在");
        }
        // Outside the office the app gets 448 and may send the same request again with force "1".
        boolean inOffice = inOffice(c.s("mac"));
        if (!inOffice && !"1".equals(c.s("force"))) {
            return OfficeServer.Reply.error(448, "不在考勤范围内，是否继续打卡？");
        }
        // The first record of the day becomes SIGN_IN and every later one SIGN_OUT.
        boolean first = todayOf(c.s("uid")).isEmpty();
        Call one = new Call();
        one.p = Json.copy(c.p);
        one.p.addProperty("sign_time", String.valueOf(Json.now()));
        one.p.addProperty("sign_type", first ? SIGN_IN : SIGN_OUT);
        one.p.addProperty("sign_status", inOffice ? NORMAL : ABNORMAL);
        one.p.addProperty("sign_day", OfficeServer.dateText(Json.now()));
        // force is not stored on the record.
        one.p.remove("force");
        create(one, "signs");
        return todaySigns(c.s("uid"));
    }

    static final String SIGN_IN = "上班";
    static final String SIGN_OUT = "下班";
    static final String NORMAL = "正常";
    static final String ABNORMAL = "异常";

    /** A new clock time for one of today's records (the same office rule as createSign). */
    private OfficeServer.Reply updateSign(Call c) {
        // The record keeps its sign_type and day; only its time, status and address change.
        JsonObject sign = store.byId("signs", c.s("id"));
        if (sign == null) {
            return OfficeServer.Reply.error(201, "没有找到该打卡记录");
        }
        boolean inOffice = inOffice(c.s("mac"));
        if (!inOffice && !"1".equals(c.s("force"))) {
            return OfficeServer.Reply.error(448, "不在考勤范围内，是否继续打卡？");
        }
        sign.addProperty("sign_time", String.valueOf(Json.now()));
        sign.addProperty("sign_status", inOffice ? NORMAL : ABNORMAL);
        sign.addProperty("sign_address", c.s("sign_address"));
        return todaySigns(Json.str(sign, "uid"));
    }

    /**
     * A MAC matches ignoring case; no MAC, no config or no macList means outside.
     */
    private boolean inOffice(String mac) {
        JsonElement config = store.setting("config");
        if (mac == null || mac.isEmpty() || config == null || !config.getAsJsonObject().has("macList")) {
            return false;
        }
        for (JsonElement e : config.getAsJsonObject().getAsJsonArray("macList")) {
            if (e.getAsString().equalsIgnoreCase(mac)) {
                return true;
            }
        }
        return false;
    }

    private List<JsonObject> todayOf(String uid) {
        return signsOn(uid, OfficeServer.dateText(Json.now()));
    }

    /**
     * Days are matched as dateText strings, so records are grouped by the day they were saved on.
     */
    private List<JsonObject> signsOn(String uid, String day) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject s : store.list("signs")) {
            if (Json.str(s, "uid").equals(uid) && Json.str(s, "sign_day").equals(day)) {
                found.add(s);
            }
        }
        return found;
    }

    private OfficeServer.Reply todaySigns(String uid) {
        List<JsonObject> today = todayOf(uid);
        return today.isEmpty() ? OfficeServer.Reply.error(EMPTY, "今天还没有打卡") : ok(Json.array(today));
    }

    /**
     * Days with clock-ins of a user: one day's records (OACalendarRecordData: type am / pm,
     * report_status "0" normal / "1" abnormal, sign_status "1" office Wi-Fi / "2" outside, sign_time
     * in seconds), or the figures of a month: normal / abnormal days, late and early days against
     * the office hours of the config, past days without records (rest at weekends, else absent),
     * and the approved applications by kind (leaves by their leave_type).
     */
    private OfficeServer.Reply form(Call c) {
        String uid = c.s("uid");
        // With date_time one day is answered; a value Json.time cannot read is taken as the day
        // text itself.
        if (c.has("date_time")) {
            long t = Json.time(c.s("date_time"));
            String day = t < 0 ? c.s("date_time") : OfficeServer.dateText(t);
            JsonArray sign = new JsonArray();
            for (JsonObject s : signsOn(uid, day)) {
                JsonObject o = Json.copy(s);
                boolean inOffice = NORMAL.equals(Json.str(s, "sign_status"));
                o.addProperty("type", SIGN_IN.equals(Json.str(s, "sign_type")) ? "am" : "pm");
                o.addProperty("mes", Json.str(s, "sign_type"));
                o.addProperty("report_status", inOffice ? "0" : "1");
                o.addProperty("sign_status", inOffice ? "1" : "2");
                sign.add(o);
            }
            // Each approved application covering the day adds one office-side entry, timed at its
            // start.
            for (JsonObject order : store.list("orders")) {
                if (Json.str(order, "uid").equals(uid) && "2".equals(Json.str(order, "order_status")) && covers(order, day)) {
                    // an approved application is an office-side entry of the half day it starts in
                    String start = String.valueOf(Json.time(Json.str(order, "start_time")));
                    sign.add(Json.obj("type", clockTime(Json.obj("sign_time", start)).compareTo("12:00") < 0 ? "am" : "pm",
                            "mes", Json.str(order, "template_name") + ": " + Json.str(order, "reason"),
                            "report_status", "0", "sign_status", "1", "sign_time", start));
                }
            }
            return sign.size() == 0 ? OfficeServer.Reply.error(EMPTY, "当天没有记录") : ok(Json.obj("sign", sign));
        }
        // Without date_time, a month: year and month default to the current ones.
        int year = Json.integer(c.p, "year", Calendar.getInstance().get(Calendar.YEAR));
        int month = Json.integer(c.p, "month", Calendar.getInstance().get(Calendar.MONTH) + 1);
        Set<Integer> normal = new java.util.TreeSet<>();
        Set<Integer> abnormal = new java.util.TreeSet<>();
        Map<String, Integer> counts = new HashMap<>();
        String prefix = String.format(Locale.US, "%04d-%02d-", year, month);
        Map<Integer, List<JsonObject>> byDay = new HashMap<>();
        for (JsonObject s : store.list("signs")) {
            if (Json.str(s, "uid").equals(uid) && Json.str(s, "sign_day").startsWith(prefix)) {
                // The day number is read from characters 8 on of "yyyy-MM-dd".
                int day = Integer.parseInt(Json.str(s, "sign_day").substring(8));
                byDay.computeIfAbsent(day, d -> new ArrayList<>()).add(s);
            }
        }
        JsonObject config = store.setting("config").getAsJsonObject();
        int late = 0;
        int early = 0;
        int miss = 0;
        for (Map.Entry<Integer, List<JsonObject>> e : byDay.entrySet()) {
            // A day is abnormal with fewer than two records or any record outside the office.
            boolean bad = e.getValue().size() < 2;
            String firstIn = null;
            String lastOut = null;
            for (JsonObject s : e.getValue()) {
                bad |= ABNORMAL.equals(Json.str(s, "sign_status"));
                String time = clockTime(s);
                // firstIn is the earliest clock-in and lastOut the latest clock-out. "HH:mm" text
                // compares like time, so the config times must use the same form.
                if (SIGN_IN.equals(Json.str(s, "sign_type")) && (firstIn == null || time.compareTo(firstIn) < 0)) {
                    firstIn = time;
                }
                if (SIGN_OUT.equals(Json.str(s, "sign_type")) && (lastOut == null || time.compareTo(lastOut) > 0)) {
                    lastOut = time;
                }
            }
            (bad ? abnormal : normal).add(e.getKey());
            // on a working day (Monday to Friday): the punches missing, the day's first clock-in
            // against the office's start and its last clock-out against its end
            Calendar date = Calendar.getInstance();
            // The date keeps the current time of day; only its weekday is used.
            date.set(year, month - 1, e.getKey());
            int weekday = date.get(Calendar.DAY_OF_WEEK);
            if (weekday != Calendar.SATURDAY && weekday != Calendar.SUNDAY) {
                // Example: a weekday whose first clock-in is "09:05" against work_start_time
                // "09:00" counts one late day; a day with no clock-out adds one to miss.
                miss += (firstIn == null ? 1 : 0) + (lastOut == null ? 1 : 0);
                late += firstIn != null && firstIn.compareTo(Json.str(config, "work_start_time")) > 0 ? 1 : 0;
                early += lastOut != null && lastOut.compareTo(Json.str(config, "work_end_time")) < 0 ? 1 : 0;
            }
        }
        int rest = 0;
        int absent = 0;
        Calendar day = Calendar.getInstance();
        day.set(year, month - 1, 1, 0, 0, 0);
        // The loop stops at today's midnight, so today and later days are never counted as rest or
        // absent.
        while (day.get(Calendar.MONTH) == month - 1 && day.getTimeInMillis() / 1000L < periodStart("0")) {
            String date = OfficeServer.dateText(day.getTimeInMillis() / 1000L);
            boolean accounted = byDay.containsKey(day.get(Calendar.DAY_OF_MONTH));
            for (JsonObject order : store.list("orders")) {
                // A day is accounted for by a clock-in or an approved application covering it.
                accounted |= Json.str(order, "uid").equals(uid) && "2".equals(Json.str(order, "order_status")) && covers(order, date);
            }
            int weekday = day.get(Calendar.DAY_OF_WEEK);
            if (!accounted && (weekday == Calendar.SATURDAY || weekday == Calendar.SUNDAY)) {
                rest++;
            } else if (!accounted) {
                absent++;
            }
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        // Applications are counted by the month of their create time; leaves are counted under
        // their leave_type, everything else under its template_id.
        for (JsonObject order : store.list("orders")) {
            if (Json.str(order, "uid").equals(uid) && "2".equals(Json.str(order, "order_status"))
                    && Json.str(order, "create_time").length() > 0
                    && OfficeServer.dateText(time(order)).startsWith(prefix)) {
                String kind = Json.str(order, "template_id");
                counts.merge("setVacate".equals(kind) ? Json.str(order, "leave_type") : kind, 1, Integer::sum);
            }
        }
        JsonObject data = new JsonObject();
        data.add("normal", ints(normal));
        data.add("abnormal", ints(abnormal));
        data.addProperty("late", String.valueOf(late));
        data.addProperty("early", String.valueOf(early));
        data.addProperty("absenteeism", String.valueOf(absent));
        data.addProperty("miss", String.valueOf(miss));
        data.addProperty("rest", String.valueOf(rest));
        data.addProperty("overtime", String.valueOf(counts.getOrDefault("setOvertime", 0)));
        data.addProperty("business_trip", String.valueOf(counts.getOrDefault("setEvection", 0)
                + counts.getOrDefault("setSurriculum", 0)));
        String[][] leaves = {{"事假", "private_affair_leave"}, {"病假", "sick_leave"}, {"年假", "annual_leave"},
                {"调休", "paid_leave"}, {"婚假", "marriage_leave"}, {"产假", "maternity_leave"}, {"陪产假", "paternity_leave"}};
        for (String[] leave : leaves) {
            data.addProperty(leave[1], String.valueOf(counts.getOrDefault(leave[0], 0)));
        }
        return ok(data);
    }

    /** A clock record's time of day, "HH:mm". */
    private static String clockTime(JsonObject sign) {
        // Formatted in the JVM's default time zone, the same zone as the day-of-week checks.
        return new java.text.SimpleDateFormat("HH:mm", Locale.US).format(new java.util.Date(Json.time(Json.str(sign, "sign_time")) * 1000L));
    }

    private static boolean covers(JsonObject order, String day) {
        long d = Json.time(day);
        long start = Json.time(Json.str(order, "start_time"));
        long end = Json.time(Json.str(order, "end_time"));
        // Example: an order starting on the 5th at 14:00 covers the 5th, since midnight plus a day
        // is after the start, and with an end on the 6th at 10:00 it covers the 6th too. A missing
        // end leaves it open.
        return start > 0 && d + 24 * 3600 > start && (end < 0 || d <= end);
    }

    private static JsonArray ints(Set<Integer> values) {
        JsonArray a = new JsonArray();
        for (int v : values) {
            a.add(v);
        }
        return a;
    }

    /**
     * The count is of approved leave applications, whatever their length.
     */
    private int daysOff(String uid) {
        int n = 0;
        for (JsonObject order : store.list("orders")) {
            if (Json.str(order, "uid").equals(uid) && "setVacate".equals(Json.str(order, "template_id"))
                    && "2".equals(Json.str(order, "order_status"))) {
                n++;
            }
        }
        return n;
    }

    // ================================================================= announcements

    private OfficeServer.Reply announcements(Call c) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject a : store.list("announcements")) {
            // is_read is the caller's own state; the list is newest first.
            found.add(Json.obj("id", Json.str(a, "id"), "title", Json.str(a, "title"),
                    "create_time", Json.str(a, "create_time"), "is_read", readBy(a, c.s("uid")) ? "1" : "0"));
        }
        Collections.reverse(found);
        return page(c, found);
    }

    private OfficeServer.Reply announcement(Call c) {
        JsonObject a = store.byId("announcements", c.s("id"));
        if (a == null) {
            return OfficeServer.Reply.error(EMPTY, "公告不存在");
        }
        // Reading the details marks the announcement read by the caller, once.
        if (c.has("uid") && !readBy(a, c.s("uid"))) {
            if (!a.has("read_uids")) {
                a.add("read_uids", new JsonArray());
            }
            a.getAsJsonArray("read_uids").add(c.s("uid"));
        }
        return ok(a);
    }

    private static boolean readBy(JsonObject a, String uid) {
        if (!a.has("read_uids")) {
            return false;
        }
        for (JsonElement e : a.getAsJsonArray("read_uids")) {
            if (e.getAsString().equals(uid)) {
                return true;
            }
        }
        return false;
    }

    // ================================================================= complaints

    /**
     * A complaint as the viewer (uid) sees it: user_status "2" when the viewer is one of the
     * assigned users, "0" when the viewer manages it (or nobody does yet), otherwise "1"; always a
     * users list, each with its type_status; source "" when none was stored (internal complaints).
     */
    private OfficeServer.Reply complaintDetails(Call c, String collection) {
        // Works on a copy; the defaults added below do not reach the store.
        JsonObject complaint = store.byId(collection, c.s("id"));
        if (complaint == null) {
            return details(collection, null);
        }
        JsonObject o = Json.copy(complaint);
        // With no manager yet, every viewer is "0"; an assignee becomes "2" below whatever the
        // manager is.
        String status = !Json.has(o, "manage_uid") || Json.str(o, "manage_uid").equals(c.s("uid")) ? "0" : "1";
        if (o.has("users") && o.get("users").isJsonArray()) {
            for (JsonElement e : o.getAsJsonArray("users")) {
                if (e.isJsonObject() && Json.str(e.getAsJsonObject(), "uid").equals(c.s("uid"))) {
                    status = "2";
                }
                if (e.isJsonObject()) {
                    fill(e.getAsJsonObject(), "type_status", "0"); // an assignee is "处理中" until they reply
                }
            }
        }
        o.addProperty("user_status", status);
        JsonObject creator = user(Json.str(o, "uid"));
        fill(o, "creator_name", creator == null ? "" : Json.str(creator, "name"));
        if (!Json.has(o, "source")) {
            o.addProperty("source", "");
        }
        if (!o.has("users")) {
            o.add("users", new JsonArray());
        }
        return ok(o);
    }

    /**
     * Handling a complaint: "1" an assigned user answers (setManageAssistant: reply and type_status
     * on their own entry of users; data_status "1" solved once every assignee has answered), "2"
     * the handler records the handling or assigns it (setManageComplain: reply, data_status and
     * users from the params, "3" when absent).
     */
    private OfficeServer.Reply complaintStep(Call c, String collection, String step) {
        // The complaint is found by id, else by contract_id.
        JsonObject complaint = store.byId(collection, c.has("id") ? c.s("id") : c.s("contract_id"));
        if (complaint == null) {
            return OfficeServer.Reply.error(201, "没有找到该投诉");
        }
        // An answering assignee updates only their own entry. data_status becomes "1" only when
        // every entry, the others included, has type_status "1".
        if (step.equals("1") && complaint.has("users") && complaint.get("users").isJsonArray()) {
            boolean all = true;
            for (JsonElement e : complaint.getAsJsonArray("users")) {
                JsonObject u = e.getAsJsonObject();
                if (Json.str(u, "uid").equals(c.s("uid"))) {
                    u.addProperty("type_status", c.has("type_status") ? c.s("type_status") : "1");
                    u.addProperty("reply", c.s("reply"));
                }
                all &= "1".equals(Json.str(u, "type_status"));
            }
            if (all) {
                complaint.addProperty("data_status", "1");
            }
            complaint.addProperty("update_time", String.valueOf(Json.now()));
            return ok(complaint);
        }
        // Otherwise update() stores the params; a missing data_status defaults to "1" for step 1
        // and "3" for step 2.
        Call copy = new Call();
        copy.p = Json.copy(c.p);
        copy.p.addProperty("id", Json.str(complaint, "id"));
        if (!Json.has(copy.p, "data_status")) {
            copy.p.addProperty("data_status", step.equals("1") ? "1" : "3");
        }
        copy.files = c.files;
        return update(copy, collection, "id");
    }

    // ================================================================= counts, reports, rankings

    private OfficeServer.Reply pending(Call c) {
        // The counts cover the whole store; only sum_approval depends on the caller.
        String uid = c.s("uid");
        return ok(Json.obj(
                "sum_contract", String.valueOf(countWhere("contracts", "status", "1")),
                "sum_record", String.valueOf(countWhere("records", "status", "1")),
                "sum_approval", String.valueOf(countPendingOrders(uid)),
                "sum_commission", String.valueOf(countWhere("contracts", "status", "3")),
                "sum_back_commission", String.valueOf(countWhere("rebates", "status", "1")),
                "refund", String.valueOf(countWhere("refunds", "status", "1")),
                "sum_transfer", String.valueOf(countWhere("transfers", "status", "1"))));
    }

    private int countPendingOrders(String uid) {
        int n = 0;
        for (JsonObject o : store.list("orders")) {
            String s = Json.str(o, "order_status");
            if (Json.str(o, "approval_uid").equals(uid) && ("0".equals(s) || "1".equals(s))) {
                n++;
            }
        }
        return n;
    }

    /** Totals of a user's approved contracts, commissions, rebates and their rank. */
    private OfficeServer.Reply myInfo(Call c) {
        // Refused contracts are left out; commission and rebate are paid times the product's
        // ratios, and 0 without a product.
        String uid = c.s("uid");
        double total = 0;
        double amount = 0;
        double commission = 0;
        double back = 0;
        for (JsonObject k : store.list("contracts")) {
            if (!Json.str(k, "uid").equals(uid) || "2".equals(Json.str(k, "status"))) {
                continue;
            }
            total += Json.num(k, "total_price");
            amount += paid(k);
            JsonObject product = store.byId("products", Json.str(k, "product_id"));
            commission += product == null ? 0 : paid(k) * Json.num(product, "commission_ratio");
            back += product == null ? 0 : paid(k) * Json.num(product, "return_ratio");
        }
        // my_self is the caller's entry in the all-time contract ranking, or null when the caller
        // is not in it.
        List<JsonObject> ranks = ranking("1", "");
        JsonObject mine = null;
        for (JsonObject r : ranks) {
            if (Json.str(r, "uid").equals(uid)) {
                mine = r;
            }
        }
        return ok(Json.obj("total_price", Json.money(total), "amount_price", Json.money(amount),
                "sum_commission_price", Json.money(commission), "sum_back_commission_price", Json.money(back),
                "sum_rebate", Json.money(back), "my_self", mine));
    }

    /**
     * Users ranked by what they brought in: rank_status "1" contracts (total price), "2"
     * collections (confirmed records), "3" refunds; time "1" this week, "2" this month, "3" this
     * year, a month "yyyy-MM" that month, anything else all time.
     */
    private List<JsonObject> ranking(String rankStatus, String period) {
        // A month "yyyy-MM" is bounded at both ends; other periods run from their start to now.
        boolean month = period != null && period.matches("\\d{4}-\\d{2}");
        long from = month ? Json.time(period) : periodStart(period);
        Calendar end = Calendar.getInstance();
        end.setTimeInMillis(from * 1000L);
        end.add(Calendar.MONTH, 1);
        Map<String, Double> sums = new LinkedHashMap<>();
        // Every sale and boss user starts at 0, so they are ranked even without any records; other
        // users' records are added as they come.
        for (JsonObject u : store.list("users")) {
            if ("sale".equals(Json.str(u, "role")) || "boss".equals(Json.str(u, "role"))) {
                sums.put(Json.str(u, "id"), 0.0);
            }
        }
        String collection = "2".equals(rankStatus) ? "records" : "3".equals(rankStatus) ? "refunds" : "contracts";
        for (JsonObject r : store.list(collection)) {
            if (time(r) < from || (month && time(r) >= end.getTimeInMillis() / 1000L) || "2".equals(Json.str(r, "status"))
                    || ("records".equals(collection) && !"3".equals(Json.str(r, "status")))) {
                continue;
            }
            String uid = Json.str(r, "uid");
            double v = "records".equals(collection) ? Json.num(r, "hit_price")
                    : "refunds".equals(collection) ? Json.num(r, "single_refund_price") : Json.num(r, "total_price");
            sums.merge(uid, v, Double::sum);
        }
        List<Map.Entry<String, Double>> entries = new ArrayList<>(sums.entrySet());
        // Highest first; ties keep the order of insertion, since List.sort is stable.
        entries.sort((a, b) -> Double.compare(b.getValue(), a.getValue()));
        List<JsonObject> out = new ArrayList<>();
        int rank = 0;
        for (Map.Entry<String, Double> e : entries) {
            JsonObject u = user(e.getKey());
            rank++;
            out.add(Json.obj("uid", e.getKey(), "name", u == null ? e.getKey() : Json.str(u, "name"),
                    "price", Json.money(e.getValue()), "rank", String.valueOf(rank)));
        }
        return out;
    }

    private static long periodStart(String period) {
        // Milliseconds are not cleared, but the division to seconds drops them.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        switch (period == null ? "" : period) {
            case "0":
                return cal.getTimeInMillis() / 1000L;
            case "1":
                // The week starts on the locale's first day of the week.
                cal.set(Calendar.DAY_OF_WEEK, cal.getFirstDayOfWeek());
                return cal.getTimeInMillis() / 1000L;
            case "2":
                cal.set(Calendar.DAY_OF_MONTH, 1);
                return cal.getTimeInMillis() / 1000L;
            case "3":
                cal.set(Calendar.DAY_OF_YEAR, 1);
                return cal.getTimeInMillis() / 1000L;
            // Any other period means all time, from 0.
            default:
                return 0;
        }
    }

    private OfficeServer.Reply userRank(Call c) {
        // my_self comes from the full ranking and rank from the page.
        List<JsonObject> ranks = ranking(c.has("rank_status") ? c.s("rank_status") : "1", c.s("time"));
        if (ranks.isEmpty()) {
            return OfficeServer.Reply.error(EMPTY, "暂无数据");
        }
        JsonObject mine = null;
        for (JsonObject r : ranks) {
            if (Json.str(r, "uid").equals(c.s("uid"))) {
                mine = r;
            }
        }
        OfficeServer.Reply paged = page(c, ranks);
        JsonObject u = user(c.s("uid"));
        OfficeServer.Reply r = ok(Json.obj("my_self", mine, "rank", paged.data,
                "company_name", u == null ? "" : Json.str(u, "company_name")));
        r.page = paged.page;
        return r;
    }

    /**
     * ReportData series {name, day, count}: "customers" new customers per day of the last 7 days
     * (params time "2" the days of this month, "3" the months of this year), "sales" the total
     * price of the contracts signed in the same periods, "sales_rank" the sales of each user.
     */
    private OfficeServer.Reply report(Call c, String what) {
        if (what.equals("sales_rank")) {
            List<JsonObject> out = new ArrayList<>();
            // sales_rank reuses ranking: day holds the rank and count the rounded total.
            for (JsonObject r : ranking("1", c.has("time") ? c.s("time") : c.s("type"))) {
                out.add(Json.obj("name", Json.str(r, "name"), "day", Json.str(r, "rank"),
                        "count", String.valueOf(Math.round(Json.num(r, "price")))));
            }
            return out.isEmpty() ? OfficeServer.Reply.error(EMPTY, "暂无数据") : ok(Json.array(out));
        }
        // the report pages send the period as type (1 week, 2 month, 3 year) and isuser "1" for "mine"
        String period = c.has("time") ? c.s("time") : c.s("type");
        Calendar cal = Calendar.getInstance();
        List<String> labels = new ArrayList<>();
        List<long[]> ranges = new ArrayList<>();
        // Year: one bucket per month up to the current one.
        if ("3".equals(period)) {
            for (int m = 0; m <= cal.get(Calendar.MONTH); m++) {
                Calendar s = Calendar.getInstance();
                s.set(cal.get(Calendar.YEAR), m, 1, 0, 0, 0);
                Calendar e = (Calendar) s.clone();
                e.add(Calendar.MONTH, 1);
                labels.add((m + 1) + "月");
                ranges.add(new long[]{s.getTimeInMillis() / 1000L, e.getTimeInMillis() / 1000L});
            }
        } else {
            // Month: one bucket per day so far this month; otherwise the last 7 days, today
            // included.
            int days = "2".equals(period) ? cal.get(Calendar.DAY_OF_MONTH) : 7;
            for (int i = days - 1; i >= 0; i--) {
                Calendar s = Calendar.getInstance();
                s.add(Calendar.DAY_OF_MONTH, -i);
                s.set(Calendar.HOUR_OF_DAY, 0);
                s.set(Calendar.MINUTE, 0);
                s.set(Calendar.SECOND, 0);
                labels.add(OfficeServer.dateText(s.getTimeInMillis() / 1000L).substring(5));
                ranges.add(new long[]{s.getTimeInMillis() / 1000L, s.getTimeInMillis() / 1000L + 24 * 3600});
            }
        }
        JsonArray out = new JsonArray();
        String collection = what.equals("customers") ? "customers" : "contracts";
        for (int i = 0; i < labels.size(); i++) {
            double v = 0;
            for (JsonObject r : store.list(collection)) {
                long t = time(r);
                // Refused items and disabled customers are left out; isuser "1" keeps the caller's
                // own.
                if (t >= ranges.get(i)[0] && t < ranges.get(i)[1] && !"2".equals(Json.str(r, "status"))
                        && !(collection.equals("customers") && "0".equals(Json.str(r, "status")))
                        && (!"1".equals(c.s("isuser")) || Json.str(r, "uid").equals(c.s("uid")))) {
                    v += collection.equals("customers") ? 1 : Json.num(r, "total_price");
                }
            }
            out.add(Json.obj("name", labels.get(i), "day", labels.get(i),
                    "count", String.valueOf(Math.round(v))));
        }
        return ok(out);
    }

    /** The target set for a user (the latest), as TargetData. */
    private OfficeServer.Reply target(Call c) {
        // The latest target is the last in store order.
        List<JsonObject> targets = store.list("targets");
        for (int i = targets.size() - 1; i >= 0; i--) {
            if (Json.str(targets.get(i), "uid").equals(c.s("uid"))) {
                return ok(targets.get(i));
            }
        }
        return OfficeServer.Reply.error(EMPTY, "还没有设定目标");
    }

    /**
     * Results against the target: the user's contract totals (+ results added by hand) of this
     * month, quarter and year, each with the target last set for the user and the rate in percent.
     */
    private OfficeServer.Reply performance(Call c) {
        // The user is id, else uid.
        String uid = c.has("id") ? c.s("id") : c.s("uid");
        Calendar now = Calendar.getInstance();
        double[] results = new double[3];
        for (JsonObject k : store.list("contracts")) {
            if (!Json.str(k, "uid").equals(uid) || "2".equals(Json.str(k, "status"))) {
                continue;
            }
            Calendar t = Calendar.getInstance();
            t.setTimeInMillis(time(k) * 1000L);
            if (t.get(Calendar.YEAR) != now.get(Calendar.YEAR)) {
                continue;
            }
            double v = Json.num(k, "total_price");
            results[2] += v;
            // Quarters are month / 3, so May (4) and June (5) fall in the same quarter (1).
            if (t.get(Calendar.MONTH) / 3 == now.get(Calendar.MONTH) / 3) {
                results[1] += v;
            }
            if (t.get(Calendar.MONTH) == now.get(Calendar.MONTH)) {
                results[0] += v;
            }
        }
        String[] periods = {"month", "quarter", "years"};
        // Results added by hand add their month, quarter and years fields to the sums.
        for (JsonObject r : store.list("results")) {
            if (Json.str(r, "uid").equals(uid)) {
                for (int i = 0; i < 3; i++) {
                    results[i] += Json.num(r, periods[i]);
                }
            }
        }
        JsonObject target = null;
        for (JsonObject t : store.list("targets")) {
            if (Json.str(t, "uid").equals(uid)) {
                target = t;
            }
        }
        JsonObject data = new JsonObject();
        for (int i = 0; i < 3; i++) {
            // rate is a rounded percentage: 7500 against a goal of 10000 gives 75; without a goal
            // it is 0.
            double goal = target == null ? 0 : Json.num(target, periods[i]);
            data.add(periods[i], Json.obj("target", Json.money(goal), "results", Json.money(results[i]),
                    "rate", goal > 0 ? (int) Math.round(results[i] * 100 / goal) : 0));
        }
        return ok(data);
    }

    /** Each partner (franchisee user) with the totals of its contracts. */
    private OfficeServer.Reply partnerChart(Call c) {
        JsonArray out = new JsonArray();
        for (JsonObject u : store.list("users")) {
            if (!"franchisee".equals(Json.str(u, "role"))) {
                continue;
            }
            double total = 0;
            double amount = 0;
            for (JsonObject k : store.list("contracts")) {
                // the partner tabs send type 0 day, 1 week, 2 month, 3 year
                if (Json.str(k, "uid").equals(Json.str(u, "id")) && !"2".equals(Json.str(k, "status"))
                        && time(k) >= periodStart(c.s("type"))) {
                    total += Json.num(k, "total_price");
                    amount += paid(k);
                }
            }
            out.add(Json.obj("uid", Json.str(u, "id"), "company_name", Json.str(u, "company_name"),
                    "total_price", Json.money(total), "amount_price", Json.money(amount)));
        }
        return okOrEmpty(out);
    }

    /** One partner's totals per product and the rebates returned to it. */
    private OfficeServer.Reply partnerDetail(Call c) {
        String uid = c.s("uid");
        Map<String, double[]> byProduct = new LinkedHashMap<>();
        double returned = 0;
        for (JsonObject k : store.list("contracts")) {
            // Same period rule as partnerChart.
            if (!Json.str(k, "uid").equals(uid) || "2".equals(Json.str(k, "status")) || time(k) < periodStart(c.s("type"))) {
                continue;
            }
            // Totals are grouped by product name in first-seen order.
            double[] sums = byProduct.computeIfAbsent(Json.str(k, "product_name"), n -> new double[2]);
            sums[0] += Json.num(k, "total_price");
            sums[1] += paid(k);
            // The returned amount is the deal base return of each contract counted.
            returned += Json.num(rebateView(k), "return_amount");
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, double[]> e : byProduct.entrySet()) {
            list.add(Json.obj("uid", uid, "product_name", e.getKey(), "total_price", Json.money(e.getValue()[0]),
                    "amount_price", Json.money(e.getValue()[1])));
        }
        return ok(Json.obj("return_amount_count", Json.money(returned), "dataList", list));
    }

    /** The products each customer role (type) may buy: RoleProductData {role_name, product_list}. */
    private OfficeServer.Reply roleProduct(Call c) {
        JsonArray out = new JsonArray();
        JsonElement roles = store.setting("customer_roles");
        if (roles == null) {
            return OfficeServer.Reply.error(EMPTY, "暂无数据");
        }
        for (JsonElement e : roles.getAsJsonArray()) {
            JsonObject role = e.getAsJsonObject();
            // role_name keeps one role; products match the role by user_status.
            if (c.has("role_name") && !Json.str(role, "role_name").equals(c.s("role_name"))) {
                continue;
            }
            JsonArray products = new JsonArray();
            for (JsonObject p : store.list("products")) {
                if (Json.str(p, "user_status").equals(Json.str(role, "user_status"))) {
                    products.add(Json.obj("product_name", Json.str(p, "product_name")));
                }
            }
            out.add(Json.obj("role_name", Json.str(role, "role_name"), "product_list", products));
        }
        return okOrEmpty(out);
    }

    /**
     * The "service of me" page: this month's new customers / visits / enrolments, the trade totals
     * and a page of the customers (params offset); the page block counts all of them.
     */
    private OfficeServer.Reply homePage(Call c) {
        String uid = c.s("uid");
        boolean mine = restricted(uid);
        // market counts what was created since the start of the month, the caller's own when
        // restricted.
        long month = periodStart("2");
        JsonObject market = Json.obj(
                "custome", String.valueOf(countSince("customers", uid, mine, month)),
                "visit", String.valueOf(countSince("visits", uid, mine, month)),
                "enroll", String.valueOf(countSince("enrolls", uid, mine, month)),
                "record", countSince("records", uid, mine, month),
                "contract", countSince("contracts", uid, mine, month),
                "refund", countSince("refunds", uid, mine, month));
        // trade totals cover all time.
        JsonObject trade = Json.obj("contract", tradeBlock("contracts", "total_price", uid, mine),
                "record", tradeBlock("records", "hit_price", uid, mine),
                "refund", tradeBlock("refunds", "single_refund_price", uid, mine));
        List<JsonObject> customers = new ArrayList<>();
        for (JsonObject cu : store.list("customers")) {
            if ("0".equals(Json.str(cu, "status")) || (mine && !Json.str(cu, "uid").equals(uid))) {
                continue;
            }
            double total = 0;
            double amount = 0;
            double refund = 0;
            for (JsonObject k : store.list("contracts")) {
                if (Json.str(k, "custome_id").equals(Json.str(cu, "id"))) {
                    total += Json.num(k, "total_price");
                    amount += paid(k);
                    // return_price is paid minus refunded, per customer.
                    refund += Json.num(k, "refund_price");
                }
            }
            customers.add(Json.obj("custome_id", Json.str(cu, "id"), "userstatus", Json.str(cu, "user_status"),
                    "custome_name", Json.str(cu, "name"), "total_price", Json.money(total),
                    "amount_price", Json.money(amount), "refund_price", Json.money(refund),
                    "return_price", Json.money(amount - refund)));
        }
        // The page block counts all customers; with none, the list is empty and page 1 has no
        // more.
        OfficeServer.Reply paged = page(c, customers);
        OfficeServer.Reply r = ok(Json.obj("market", market, "trade", trade,
                "customeList", paged.code == 200 ? paged.data : new JsonArray()));
        r.page = paged.code == 200 ? paged.page : pageBlock(0, 1, false);
        return r;
    }

    private int countSince(String collection, String uid, boolean mine, long since) {
        int n = 0;
        for (JsonObject r : store.list(collection)) {
            // Only create time and, for restricted callers, the uid are tested; status is not.
            if (time(r) >= since && (!mine || Json.str(r, "uid").equals(uid))) {
                n++;
            }
        }
        return n;
    }

    private JsonObject tradeBlock(String collection, String priceKey, String uid, boolean mine) {
        double total = 0;
        double unconfirmed = 0;
        double confirmed = 0;
        int n = 0;
        int un = 0;
        int cn = 0;
        for (JsonObject r : store.list(collection)) {
            if (mine && !Json.str(r, "uid").equals(uid)) {
                continue;
            }
            double v = Json.num(r, priceKey);
            total += v;
            n++;
            // Status "1" is unconfirmed and "3" or "4" confirmed; refused ("2") items count only
            // in the totals.
            if ("1".equals(Json.str(r, "status"))) {
                unconfirmed += v;
                un++;
            } else if ("3".equals(Json.str(r, "status")) || "4".equals(Json.str(r, "status"))) {
                confirmed += v;
                cn++;
            }
        }
        return Json.obj("total_price", Json.money(total), "total_num", n, "unconfirm_total_price", Json.money(unconfirmed),
                "unconfirm_total_num", un, "confirm_total_price", Json.money(confirmed), "confirm_total_num", cn);
    }
}
