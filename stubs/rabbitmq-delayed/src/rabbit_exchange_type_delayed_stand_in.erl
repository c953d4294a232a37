%% Stand-in for the rabbitmq_delayed_message_exchange plug-in, which cannot be had here.
%%
%% Exchange type `x-delayed-message': a message published with an integer header
%% `x-delay' (milliseconds) is held in memory that long, then routed like the type
%% named by the exchange argument `x-delayed-type' (e.g. direct). Messages without
%% a positive x-delay are routed at once. Held messages are lost on broker restart.
%% Written against the rabbit_exchange_type behaviour of RabbitMQ 3.10.
-module(rabbit_exchange_type_delayed_stand_in).
-behaviour(rabbit_exchange_type).
-behaviour(gen_server).

-include_lib("rabbit_common/include/rabbit.hrl").

-export([description/0, serialise_events/0, route/2, validate/1, validate_binding/2,
         create/2, delete/3, policy_changed/2, add_binding/3, remove_bindings/3,
         assert_args_equivalence/2, info/1, info/2]).
-export([start_link/0, init/1, handle_call/3, handle_cast/2, handle_info/2]).

-rabbit_boot_step({?MODULE,
                   [{description, "exchange type x-delayed-message (stand-in)"},
                    {mfa, {rabbit_registry, register,
                           [exchange, <<"x-delayed-message">>, ?MODULE]}},
                    {requires, rabbit_registry},
                    {enables, kernel_ready}]}).
-rabbit_boot_step({rabbit_exchange_type_delayed_stand_in_server,
                   [{description, "x-delayed-message (stand-in) timer server"},
                    {mfa, {rabbit_sup, start_child, [?MODULE]}},
                    {requires, rabbit_registry},
                    {enables, kernel_ready}]}).

%% ---- rabbit_exchange_type ----

description() ->
    [{description, <<"Delayed message exchange (stand-in)">>}].

serialise_events() -> false.

route(X = #exchange{name = XName}, Delivery = #delivery{message = Msg}) ->
    case {delay(Msg), self() =:= whereis(?MODULE)} of
        {D, false} when is_integer(D), D > 0 ->
            gen_server:cast(?MODULE, {hold, D, XName, Delivery}),
            [];
        _ ->
            (type_module(X)):route(X, Delivery)
    end.

validate(X) -> _ = type_module(X), ok.
validate_binding(X, B) -> (type_module(X)):validate_binding(X, B).
create(Tx, X) -> (type_module(X)):create(Tx, X).
delete(Tx, X, Bs) -> (type_module(X)):delete(Tx, X, Bs).
policy_changed(_X1, _X2) -> ok.
add_binding(Tx, X, B) -> (type_module(X)):add_binding(Tx, X, B).
remove_bindings(Tx, X, Bs) -> (type_module(X)):remove_bindings(Tx, X, Bs).
assert_args_equivalence(X, Args) -> rabbit_exchange:assert_args_equivalence(X, Args).
info(_X) -> [].
info(_X, _Items) -> [].

type_module(#exchange{arguments = Args}) ->
    case rabbit_misc:table_lookup(Args, <<"x-delayed-type">>) of
        {longstr, <<"x-delayed-message">>} ->
            rabbit_misc:protocol_error(precondition_failed,
                                       "x-delayed-type cannot be x-delayed-message", []);
        {longstr, Type} ->
            {ok, Mod} = rabbit_registry:lookup_module(exchange, rabbit_exchange:check_type(Type)),
            Mod;
        _ ->
            rabbit_misc:protocol_error(precondition_failed,
                                       "Invalid argument, 'x-delayed-type' must be an existing exchange type", [])
    end.

delay(#basic_message{content = Content}) ->
    case rabbit_basic:extract_headers(Content) of
        undefined -> undefined;
        Headers ->
            case rabbit_misc:table_lookup(Headers, <<"x-delay">>) of
                {_, V} when is_integer(V) -> V;
                {longstr, V} -> try binary_to_integer(V) catch _:_ -> undefined end;
                _ -> undefined
            end
    end.

%% ---- timer server: holds delayed deliveries in memory ----

start_link() -> gen_server:start_link({local, ?MODULE}, ?MODULE, [], []).

init([]) -> {ok, #{}}.

handle_call(_Req, _From, State) -> {reply, ok, State}.

handle_cast({hold, Delay, XName, Delivery}, State) ->
    %% The original channel has already seen this publish as routed (to nothing):
    %% publish it later without confirm, mandatory or flow control.
    D = Delivery#delivery{mandatory = false, confirm = false, msg_seq_no = undefined,
                          sender = self(), flow = noflow},
    _ = erlang:send_after(Delay, self(), {release, XName, D}),
    {noreply, State}.

handle_info({release, XName, Delivery}, State) ->
    %% route/2 runs in this process now and routes at once (no second delay).
    try rabbit_exchange:lookup(XName) of
        {ok, X} ->
            Qs = rabbit_amqqueue:lookup(rabbit_exchange:route(X, Delivery)),
            _ = rabbit_queue_type:deliver(Qs, Delivery, stateless);
        _ -> ok  % exchange deleted meanwhile: drop the message
    catch Class:Reason ->
        rabbit_log:warning("x-delayed-message stand-in: could not deliver to ~p: ~p:~p",
                           [XName, Class, Reason])
    end,
    {noreply, State};
handle_info(_Msg, State) ->
    {noreply, State}.
