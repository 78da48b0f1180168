-- Boots the computer: runs startup.lua from the hard disk and draws what stops it on the monitor.

-- The native pullEvent gives nil while no event is queued; a program waits by yielding the
-- computer's coroutine until the next resume, then asks again.
local nativePullEvent = os.pullEvent
os.pullEvent = function(filter)
    while true do
        local event = table.pack(nativePullEvent(filter))
        if event[1] ~= nil then
            return table.unpack(event, 1, event.n)
        end
        coroutine.yield()
    end
end

local function fail(message)
    gpu.clear(0)
    gpu.drawText(tostring(message), 4, 4, 0xFFFFFF)
    gpu.sync()
end

local source = fs.read("startup.lua")
if not source then
    fail("No bootable disk")
    return
end
local program, err = load(source, "startup.lua")
if not program then
    fail(err)
    return
end
local ok, runErr = pcall(program)
if not ok then
    fail(runErr)
end
